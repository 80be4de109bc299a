/*
 * Converts WaitingRoomReadyTimeout.Payload to and from a JSON object with a single delay key.
 * Reading skips unknown keys and leaves delay as null when the key is missing or null, without
 * raising an error. Writing always names the delay key and passes the value straight to the
 * writer.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class WaitingRoomTimeoutJsonAdapter() : NamedJsonAdapter<WaitingRoomReadyTimeout.Payload>("KotshiJsonAdapter(WaitingRoomReadyTimeout.Payload)") {

  private val options = JsonReader.Options.of("delay")
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): WaitingRoomReadyTimeout.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<WaitingRoomReadyTimeout.Payload>()
    var delay: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null leaves the delay unset
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextLong fails on a value that is not an integral number within Long range, such as
            // 1.5.
            delay = reader.nextLong()
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return WaitingRoomReadyTimeout.Payload(
        delay)
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: WaitingRoomReadyTimeout.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("delay")
    writer.value(value.delay)
    writer.endObject()
  }
}
