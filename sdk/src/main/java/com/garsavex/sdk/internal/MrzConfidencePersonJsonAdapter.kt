/*
 * Converts the date-of-birth confidence of an MRZ reading to and from JSON. Unlike the
 * required-field adapters, fromJson tolerates a missing or null dateOfBirth and builds the object
 * with null, and it skips unknown keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class MrzConfidencePersonJsonAdapter : NamedJsonAdapter<Mrz.MrzConfidence.MrzConfidencePerson>("KotshiJsonAdapter(Mrz.Confidence.Person)") {

    /**
     * Index 0 from selectName is dateOfBirth, and -1 covers anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Mrz.MrzConfidence.MrzConfidencePerson? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as Mrz.MrzConfidence.MrzConfidencePerson?
        }

        var __dateOfBirth: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // nextDouble would throw on a null token, so null is skipped and the value
                    // stays null.
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        __dateOfBirth = reader.nextDouble()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
         return Mrz.MrzConfidence.MrzConfidencePerson(
            dateOfBirth = __dateOfBirth

        );
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: Mrz.MrzConfidence.MrzConfidencePerson?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            writer.name("dateOfBirth")
            // A null dateOfBirth is passed to JsonWriter.value as a null Number, which is written
            // as a null value.
            writer.value(input.dateOfBirth)
        }
        writer.endObject()
    }

}
