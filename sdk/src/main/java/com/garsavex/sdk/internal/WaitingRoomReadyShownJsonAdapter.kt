/*
 * Converts WaitingRoomReadyShown to and from a JSON object with name and payload fields, and hands
 * the payload to a Moshi adapter. Reading accepts the fields in any order, skips unknown ones and
 * discards the name value. Writing always emits the fixed name before the payload. A JSON null
 * maps to a null object in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * JSON adapter for [WaitingRoomReadyShown].
 */
internal class WaitingRoomReadyShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomReadyShown>("KotshiJsonAdapter(WaitingRoomReadyShown)") {
  private val payloadAdapter = moshi.adapter(WaitingRoomReadyShown.Payload::class.java)

  // The indexes match the when branches in fromJson, where 0 is payload and 1 is name.
  private val options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): WaitingRoomReadyShown? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<WaitingRoomReadyShown>()
    }

    var _missingProperty: StringBuilder? = null

    var _payload: WaitingRoomReadyShown.Payload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _payload = payloadAdapter.fromJson(reader)
        1 -> reader.nextString() // "name" is fixed on write, so its value is read and dropped
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing payload, or one the payload adapter reads as null, makes fromJson throw
    // JsonDataException with the reader path appended.
    if (_payload == null) {
      _missingProperty = JsonErrors.appendNullableError(_missingProperty, "payload")
    }

    if (_missingProperty != null) {
      throw JsonDataException(_missingProperty.append(" (at path ").append(reader.path).append(')').toString())
    }

    return WaitingRoomReadyShown(
      payload = _payload as WaitingRoomReadyShown.Payload
    )
  }

  override fun toJson(writer: JsonWriter, value: WaitingRoomReadyShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name").value("waiting_room_ready_shown")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
