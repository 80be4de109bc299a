/*
 * Serializes the NfcScanTimeoutEvent singleton. Null maps to null, and any JSON object maps to the
 * singleton with its contents ignored. Writing produces an object with just the name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcScanTimeoutJsonAdapter : NamedJsonAdapter<NfcScanTimeoutEvent>("KotshiJsonAdapter(NfcScanTimeout)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NfcScanTimeoutEvent? {
        // Tokens other than null or BEGIN_OBJECT throw JsonDataException that reports the token
        // and path.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<NfcScanTimeoutEvent?>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // Skipping the object consumes it fully, including nested values, without
                // inspecting any key.
                reader.skipValue()
                NfcScanTimeoutEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.getPath()}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NfcScanTimeoutEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("nfc_scan_timeout")
            writer.endObject()
        }
    }
}
