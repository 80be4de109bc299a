/*
 * Reads and writes PassportScreenShown.Payload as a JSON object with a single "type" key, and
 * hands the value itself to the InputType adapter that Moshi supplies.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportScreenShownPayloadJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<PassportScreenShown.Payload>("KotshiJsonAdapter(PassportScreenShown.Payload)") {

  private val typeAdapter: JsonAdapter<PassportScreenShown.InputType>
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  init {
    this.typeAdapter =
        moshi.adapter(PassportScreenShown.InputType::class.java)
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PassportScreenShown.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull()
    }
    // The type is optional: if the key is absent, the payload is built with null and no
    // missing-field error is raised.
    var _tmp_type: PassportScreenShown.InputType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "type" key overwrites the earlier one, so the last value wins.
        0 -> _tmp_type = typeAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, name and value together, so the reader stays positioned on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PassportScreenShown.Payload(_tmp_type)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PassportScreenShown.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
