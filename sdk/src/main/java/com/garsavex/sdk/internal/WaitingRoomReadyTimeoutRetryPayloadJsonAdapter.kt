/*
 * Reads and writes WaitingRoomReadyTimeoutRetry.Payload as a one-field object holding an optional
 * "delay" number. Absent or null values read as null, and keys other than "delay" are consumed and
 * ignored.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomReadyTimeoutRetryPayloadJsonAdapter : NamedJsonAdapter<WaitingRoomReadyTimeoutRetry.Payload>("KotshiJsonAdapter(WaitingRoomReadyTimeoutRetry.Payload)") {

    private val options: JsonReader.Options = JsonReader.Options.of("delay")

    override fun fromJson(reader: JsonReader): WaitingRoomReadyTimeoutRetry.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var delay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Checking the token first lets an explicit null through, which nextLong would
                // reject.
                0 -> delay = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextLong()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object gives a payload with delay null.
        return WaitingRoomReadyTimeoutRetry.Payload(delay = delay)
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomReadyTimeoutRetry.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Nullable, so a null delay is written as null, or dropped when the writer does not
        // serialize nulls.
        writer.name("delay").value(value.delay)
        writer.endObject()
    }
}
