/*
 * Handles JSON for the WaitingRoomReadyTimeoutExit event. Writing emits the fixed name
 * waiting_room_ready_timeout_exit followed by the payload. Reading matches keys in any order and
 * keeps only the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomReadyTimeoutExitJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomReadyTimeoutExit>("KotshiJsonAdapter(WaitingRoomReadyTimeoutExit)") {

    private val payloadAdapter: JsonAdapter<WaitingRoomReadyTimeoutExit.Payload> = moshi.adapter(WaitingRoomReadyTimeoutExit.Payload::class.java)
    // Index 1 is name. Listing it makes the key a known one, read by nextString instead of falling
    // to the skip branch.
    private val options: JsonReader.Options = JsonReader.Options.of("payload","name")

    override fun fromJson(reader: JsonReader): WaitingRoomReadyTimeoutExit? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var payload: WaitingRoomReadyTimeoutExit.Payload? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader)
                1 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_: StringBuilder? = null
        // A missing payload throws JsonDataException here rather than letting payload!! below fail
        // with a bare NullPointerException.
        if (payload == null) result_ = JsonErrors.appendNullableError(result_, "payload")
        if (result_ != null) throw JsonDataException(result_.append(" (at path ").append(reader.path).append(')').toString())
        return WaitingRoomReadyTimeoutExit(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomReadyTimeoutExit?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("name")
        writer.value("waiting_room_ready_timeout_exit")
        writer.name("payload")
        // The payload is written last, but reading does not depend on key order.
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
