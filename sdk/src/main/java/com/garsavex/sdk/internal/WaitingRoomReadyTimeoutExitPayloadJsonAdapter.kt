/*
 * Reads and writes WaitingRoomReadyTimeoutExit.Payload as an object with one optional "delay"
 * number. A missing or null delay reads as null, and unknown keys are skipped rather than
 * rejected.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomReadyTimeoutExitPayloadJsonAdapter : NamedJsonAdapter<WaitingRoomReadyTimeoutExit.Payload>("KotshiJsonAdapter(WaitingRoomReadyTimeoutExit.Payload)") {

    private val options: JsonReader.Options = JsonReader.Options.of("delay")

    override fun fromJson(reader: JsonReader): WaitingRoomReadyTimeoutExit.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var delay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null is consumed explicitly so it reads as null instead of making nextLong
                // throw.
                0 -> delay = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextLong()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required, so {} still builds a payload with delay null.
        return WaitingRoomReadyTimeoutExit.Payload(delay = delay)
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomReadyTimeoutExit.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // A null delay becomes JSON null, or is left out when the writer skips nulls.
        writer.name("delay").value(value.delay)
        writer.endObject()
    }
}
