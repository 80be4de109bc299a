/*
 * Reads and writes DecisionReceived.Payload as a JSON object whose only field is "decision". A
 * JSON null yields a null payload and unknown names are skipped. The payload is still built when
 * the field is absent or null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DecisionReceivedPayloadJsonAdapter :
    NamedJsonAdapter<DecisionReceived.Payload>("KotshiJsonAdapter(DecisionReceived.Payload)") {
    // Pre-encoded name list: selectName returns 0 for "decision" and -1 for any other name.
    private val decisionKey: JsonReader.Options =
        JsonReader.Options.of("decision")

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): DecisionReceived.Payload? {
        if (reader.peek() === JsonReader.Token.NULL) {
            // Handle null object references
            return reader.nextNull() as DecisionReceived.Payload?
        }

        var decisionValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If "decision" appears twice with string values, the later string wins.
            when (reader.selectName(decisionKey)) {
                0 -> {
                    // An explicit null is consumed here because nextString would throw on it;
                    // decisionValue keeps whatever it held before.
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    }
                    decisionValue = reader.nextString()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DecisionReceived.Payload(decisionValue)
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value: DecisionReceived.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("decision")
        writer.value(value.decision)
        writer.endObject()
    }
}
