/*
 * Converts a confidence document between the model and a JSON object with the optional numeric
 * keys "number" and "expiresAt". Reading fills two nullable locals key by key and builds the model
 * once the object closes. Writing emits both keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class MrzConfidenceDocumentAdapter : NamedJsonAdapter<Mrz.MrzConfidence.MrzConfidenceDocument>("KotshiJsonAdapter(Mrz.Confidence.Document)") {
    // Positions in this list are what selectName returns below: 0 for "number" and 1 for
    // "expiresAt".
    private val options: JsonReader.Options = JsonReader.Options.of("number", "expiresAt")
    override fun fromJson(reader: JsonReader): Mrz.MrzConfidence.MrzConfidenceDocument? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // An absent key or a JSON null leaves its local null, so {"number":0.93} yields number
        // 0.93 and expiresAt null.
        var number: Double? = null
        var expiresAt: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        number = reader.nextDouble()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        expiresAt = reader.nextDouble()
                    }
                }
                -1 -> {
                    // An unknown key is consumed along with its whole value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Mrz.MrzConfidence.MrzConfidenceDocument(number, expiresAt)
    }

    override fun toJson(writer: JsonWriter, value: Mrz.MrzConfidence.MrzConfidenceDocument?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("number")
        writer.value(value.number)
        writer.name("expiresAt")
        writer.value(value.expiresAt)
        writer.endObject()
    }

}
