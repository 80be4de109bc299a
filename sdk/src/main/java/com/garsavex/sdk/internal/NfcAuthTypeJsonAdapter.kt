package com.garsavex.sdk.internal

import java.io.IOException

internal class NfcAuthTypeJsonAdapter : NamedJsonAdapter<NfcAuth.Type>(
        "KotshiJsonAdapter(NfcAuth.Type)") {

    /**
     * Wire values are lowercase while constants are uppercase. Matching is case-sensitive, so
     * "BAC" fails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bac", "pace")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NfcAuth.Type? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // An unmatched string is read by nextString only to build the error.
        return when (reader.selectString(options)) {
            0 -> NfcAuth.Type.BAC
            1 -> NfcAuth.Type.PACE
            else -> throw JsonDataException("Expected one of [bac, pace] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NfcAuth.Type?) {
        when (value) {
            null -> writer.nullValue()
            NfcAuth.Type.BAC -> writer.value("bac")
            NfcAuth.Type.PACE -> writer.value("pace")
        }
    }

}
