/*
 * Converts NfcTagConnectedEvent.Payload to and from a JSON object with two optional numeric
 * fields, "time_elapsed" and "time_since_step_start", which map to the camel-case properties.
 * Reading takes each field as a Long, treats absent keys and JSON nulls alike as null, and skips
 * unknown keys. Writing emits both keys in the same order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcTagConnectedPayloadAdapter : NamedJsonAdapter<NfcTagConnectedEvent.Payload>("KotshiJsonAdapter(NfcTagConnected.Payload)") {
    // Index 0 maps to timeElapsed and index 1 to timeSinceStepStart in the branches below.
    private val options: JsonReader.Options = JsonReader.Options.of("time_elapsed", "time_since_step_start")
    override fun fromJson(reader: JsonReader): NfcTagConnectedEvent.Payload? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.beginObject()
            return run {
                var timeElapsed: Long? = null
                var timeSinceStepStart: Long? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // Null is skipped because nextLong throws on a null token; a number that
                        // no long can hold exactly, such as 1.5, also makes nextLong fail.
                        0 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            timeElapsed = reader.nextLong()
                        }
                        1 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            timeSinceStepStart = reader.nextLong()
                        }
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // There are no required fields, so {} gives a payload with both times null.
                NfcTagConnectedEvent.Payload(
                        timeElapsed = timeElapsed,
                        timeSinceStepStart = timeSinceStepStart
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcTagConnectedEvent.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("time_elapsed")
                value(value.timeElapsed)
                name("time_since_step_start")
                value(value.timeSinceStepStart)
                endObject()
            }
        }
    }
}
