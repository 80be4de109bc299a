/*
 * Converts NfcAuth.NfcAuthType to and from the lower-case JSON strings "bac" and "pace", and
 * rejects any other string.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcAuthTypeJsonAdapter : NamedJsonAdapter<NfcAuth.NfcAuthType>(
        "KotshiJsonAdapter(NfcAuth.Type)") {

    private val options: JsonReader.Options = JsonReader.Options.of("bac", "pace")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NfcAuth.NfcAuthType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // Matching is exact and case-sensitive, so "BAC" throws. On a miss, the string is read
        // with nextString only to build the error message.
        return when (reader.selectString(options)) {
            0 -> NfcAuth.NfcAuthType.BAC
            1 -> NfcAuth.NfcAuthType.PACE
            else -> throw JsonDataException("Expected one of [bac, pace] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NfcAuth.NfcAuthType?) {
        when (value) {
            null -> writer.nullValue()
            // The enum constants are written in lower case so that fromJson can read them back.
            NfcAuth.NfcAuthType.BAC -> writer.value("bac")
            NfcAuth.NfcAuthType.PACE -> writer.value("pace")
        }
    }

}
