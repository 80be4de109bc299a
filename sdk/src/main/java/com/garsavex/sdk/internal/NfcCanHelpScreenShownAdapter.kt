/*
 * Maps the NfcCanHelpScreenShown singleton to a JSON object holding only its event name, and reads
 * any JSON object back as that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcCanHelpScreenShownAdapter : NamedJsonAdapter<NfcCanHelpScreenShown>("KotshiJsonAdapter(NfcCanHelpScreenShown)") {
    override fun fromJson(reader: JsonReader): NfcCanHelpScreenShown? {
        // Only null and the start of an object are accepted; any other token throws
        // JsonDataException.
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull<NfcCanHelpScreenShown>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The object's contents, including name, are skipped unread, so any object decodes
                // to the singleton.
                reader.skipValue()
                return NfcCanHelpScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcCanHelpScreenShown?) {
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("nfc_can_help_screen_shown")
                writer.endObject()
            }
        }
    }
}
