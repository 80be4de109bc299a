/*
 * Reads and writes the waiting-room session-started event: an object with a required payload and a
 * fixed name. The payload is decoded and encoded by an adapter taken from the given Moshi
 * instance. Reading ignores unknown keys and the name's value, then fails with the reader path if
 * no payload was produced. Writing emits the name first, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomSessionStartedJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<WaitingRoomSessionStarted>("KotshiJsonAdapter(WaitingRoomSessionStarted)") {
  private val payloadAdapter: JsonAdapter<WaitingRoomSessionStarted.Payload> =
      moshi.adapter(WaitingRoomSessionStarted.Payload::class.javaObjectType)

  private val options = JsonReader.Options.of(
      "payload",
      "name")

  override fun fromJson(reader: JsonReader): WaitingRoomSessionStarted? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var payload: WaitingRoomSessionStarted.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        1 -> {
          // The event name is fixed, so the value is read and discarded
          reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var missing: StringBuilder? = null
    // Payload stays null if the key is absent or if the delegate adapter returns null, and either
    // case is reported as missing.
    if (payload == null) missing = missing.appendNullableError("payload")
    if (missing != null) throw JsonDataException(missing.append(" (at path ").append(reader.path).append(')').toString())
    return WaitingRoomSessionStarted(payload!!)
  }

  override fun toJson(writer: JsonWriter, value: WaitingRoomSessionStarted?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("waiting_room_session_started")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
