/*
 * Converts WaitingRoomsRequest to and from JSON. fromJson returns null for a JSON null. Otherwise
 * it reads one object, keeping visitorId through nextString and skipping every other member, then
 * throws JsonDataException with the reader's path if visitorId is missing. toJson writes either
 * null or an object with one field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class WaitingRoomsRequestJsonAdapter() : NamedJsonAdapter<WaitingRoomsRequest>("KotshiJsonAdapter(WaitingRoomsRequest)") {

  /**
   * Built once so that selectName reports "visitorId" as index 0 and any other name as -1.
   */
  private val visitorIdOptions: JsonReader.Options = JsonReader.Options.of("visitorId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): WaitingRoomsRequest? {
    if(reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull() as WaitingRoomsRequest?
    }

    reader.beginObject()

    var visitorId: String? = null

    while(reader.hasNext()) {
      when(reader.selectName(visitorIdOptions)) {
        0 -> {
          if(reader.peek() == JsonReader.Token.NULL) {
            // An explicit JSON null is skipped, which leaves visitorId null, so the check below
            // rejects it.
            reader.skipValue()
          } else {
            visitorId = reader.nextString()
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

    var _error: StringBuilder? = null
    _error = if(visitorId == null) _error.appendNullableError("visitorId") else _error
    if(_error != null) {
      throw JsonDataException(_error.append(" (at path ").append(reader.getPath()).append(')').toString())
    }

    return WaitingRoomsRequest(
      visitorId = visitorId!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: WaitingRoomsRequest?) {
    if(value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("visitorId")
    writer.value(value.visitorId)
    writer.endObject()
  }
}
