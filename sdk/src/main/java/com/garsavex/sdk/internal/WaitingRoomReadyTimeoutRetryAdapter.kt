/*
 * Converts WaitingRoomReadyTimeoutRetry to and from a JSON object with a payload field and a name
 * field. Reading passes the payload to a Payload adapter taken from Moshi. It discards name, skips
 * unknown keys, and throws JsonDataException when payload is absent or null. Writing always emits
 * the fixed name before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class WaitingRoomReadyTimeoutRetryAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomReadyTimeoutRetry>(
    "KotshiJsonAdapter(WaitingRoomReadyTimeoutRetry)"
) {
    private val payloadAdapter: JsonAdapter<WaitingRoomReadyTimeoutRetry.Payload>
    private val jsonNames: JsonReader.Options

    init {
        payloadAdapter = moshi.adapter(WaitingRoomReadyTimeoutRetry.Payload::class.java)
        // selectName returns an entry's index, so 0 means payload and 1 means name in the when
        // below.
        jsonNames = JsonReader.Options.of("payload", "name")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WaitingRoomReadyTimeoutRetry? {
        // A JSON null produces a null result instead of an object.
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as WaitingRoomReadyTimeoutRetry?
        }
        reader.beginObject()
        var _payload: WaitingRoomReadyTimeoutRetry.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonNames)) {
                0 -> _payload = payloadAdapter.fromJson(reader)
                // The name is consumed without being compared to the expected value.
                1 -> reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var missingFields: StringBuilder? = null
        if (_payload == null) {
            missingFields = JsonErrors.appendNullableError(null, "payload")
        }
        if (missingFields != null) {
            // For example, {"name":"x"} fails here with the payload error followed by the reader's
            // path.
            throw JsonDataException(missingFields.append(" (at path ").append(reader.path)
                .append(')').toString())
        }
        return WaitingRoomReadyTimeoutRetry(
            payload = _payload!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: WaitingRoomReadyTimeoutRetry?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("waiting_room_ready_timeout_retry")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
