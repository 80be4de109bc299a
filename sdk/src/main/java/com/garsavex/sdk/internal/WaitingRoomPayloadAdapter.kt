/*
 * Reads and writes the waiting-room session payload, a JSON object whose only known key is an
 * optional "delay" number. fromJson scans the object's keys against delayOptions, keeps delay and
 * skips everything else, then builds a Payload; toJson writes the same object shape back.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

@Suppress("unused")
internal class WaitingRoomPayloadAdapter : NamedJsonAdapter<WaitingRoomSessionStarted.Payload>("KotshiJsonAdapter(WaitingRoomSessionStarted.Payload)") {
    /**
     * selectName returns 0 for "delay" and -1 for any other key.
     */
    private val delayOptions = JsonReader.Options.of(
        "delay"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WaitingRoomSessionStarted.Payload? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as WaitingRoomSessionStarted.Payload?
        }
        // delay stays null when the key is missing or holds JSON null.
        var delay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(delayOptions)) {
                0 -> {
                    // An explicit null leaves delay null, and parsing moves on to the next key.
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    }
                    // A value that cannot be read as a long, such as 1.5, makes nextLong throw.
                    delay = reader.nextLong()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WaitingRoomSessionStarted.Payload(
            delay
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: WaitingRoomSessionStarted.Payload?) {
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
