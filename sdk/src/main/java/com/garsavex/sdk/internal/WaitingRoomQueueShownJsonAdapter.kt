/*
 * Reads and writes WaitingRoomQueueShown as an object with a fixed name and a payload handled by
 * Moshi's Payload adapter. When reading, the incoming name is ignored and unknown keys are
 * skipped. A payload that is absent or null throws JsonDataException with the reader's path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomQueueShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomQueueShown>("KotshiJsonAdapter(WaitingRoomQueueShown)") {
    private val payloadAdapter: JsonAdapter<WaitingRoomQueueShown.Payload> = moshi.adapter(WaitingRoomQueueShown.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): WaitingRoomQueueShown? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var payload: WaitingRoomQueueShown.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader)
                // The name value is consumed without a check; the adapter alone decides the type.
                1 -> reader.skipValue()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // The event cannot be built without a payload, so its absence fails here instead of at the
        // !! below.
        if (payload == null) errors = errors.appendNullableError("payload")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = WaitingRoomQueueShown(payload = payload!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomQueueShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Written before the payload so readers see the event name first; fromJson accepts either
        // order.
        writer.name("name").value("waiting_room_queue_shown")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
