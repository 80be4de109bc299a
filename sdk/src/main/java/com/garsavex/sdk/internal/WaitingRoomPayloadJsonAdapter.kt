/*
 * Reads and writes a WaitingRoomError Payload as a JSON object with an error string and a numeric
 * status. Both fields are optional: a field that is missing or explicitly null stays null in the
 * Payload, and unknown names are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

import com.garsavex.sdk.internal.WaitingRoomError.Payload

/** JsonAdapter for {@link Payload} */
internal class WaitingRoomPayloadJsonAdapter : NamedJsonAdapter<Payload>("KotshiJsonAdapter(WaitingRoomError.Payload)") {
  private val options: JsonReader.Options
  
  init {
    // The position of each name sets its selectName index: 0 is error and 1 is status.
    this.options = JsonReader.Options.of("error", "status")
  }
  
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var errorValue: String? = null
    var statusValue: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is consumed with skipValue, so errorValue stays null instead of
          // nextString throwing on a null token.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            errorValue = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextLong also accepts a numeric string such as "429", but a fractional value such as
            // 1.5 makes it throw.
            statusValue = reader.nextLong()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Payload(
        errorValue, 
        statusValue)
  }
  
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("error")
    writer.value(value.error)
    writer.name("status")
    writer.value(value.status)
    writer.endObject()
  }
}
