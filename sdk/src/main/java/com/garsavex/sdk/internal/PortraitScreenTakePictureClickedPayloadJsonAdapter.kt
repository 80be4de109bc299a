/*
 * Converts the take-picture payload between JSON and Kotlin, where the only field, autoCaptured,
 * is an optional boolean. A missing key or explicit null leaves it null and unknown keys are
 * skipped, so {} reads as a payload with a null flag.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PortraitScreenTakePictureClickedPayloadJsonAdapter : NamedJsonAdapter<PortraitScreenTakePictureClicked.Payload>("KotshiJsonAdapter(PortraitScreenTakePictureClicked.Payload)") {
  private val options: JsonReader.Options = JsonReader.Options.of("autoCaptured")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PortraitScreenTakePictureClicked.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nullableAutoCapturedResult: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // nextBoolean throws on a string or number, so a quoted "true" is rejected.
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else nullableAutoCapturedResult = reader.nextBoolean()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PortraitScreenTakePictureClicked.Payload(
      autoCaptured = nullableAutoCapturedResult
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PortraitScreenTakePictureClicked.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("autoCaptured")
    // A null flag goes to the writer unchanged, so whether the key appears follows the writer's
    // null setting.
    writer.value(value.autoCaptured)
    writer.endObject()
  }
}
