/*
 * Converts the WaitingRoomReadyTimeout analytics event to and from a JSON object whose payload key
 * is read through a Moshi adapter for Payload. The name key is accepted on input but not stored,
 * and output always writes the fixed event name followed by the payload, or a JSON null for a null
 * event.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomReadyTimeoutJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomReadyTimeout>("KotshiJsonAdapter(WaitingRoomReadyTimeout)") {

    private val payloadAdapter = moshi.adapter(WaitingRoomReadyTimeout.Payload::class.java)
    private val options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): WaitingRoomReadyTimeout? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var payload: WaitingRoomReadyTimeout.Payload? = null
        reader.beginObject()
        var errorBuilder: StringBuilder? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                }
                // The name value is read and discarded, so the event's name never comes from the
                // input.
                1 -> reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent payload key leaves payload null, which leads to a JsonDataException that
        // includes the reader path.
        if (payload == null) {
            errorBuilder = JsonErrors.appendNullableError(errorBuilder, "payload")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path " + reader.path + ')')
            throw JsonDataException(errorBuilder.toString())
        }
        return WaitingRoomReadyTimeout(payload!!)
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomReadyTimeout?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name is written as a constant before the payload, whatever instance is passed.
        writer.name("name").value("waiting_room_ready_timeout")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
