/*
 * Converts the NfcInstructionsUseDifferentDocumentClicked singleton to and from JSON through
 * Moshi. toJson writes an object whose one key is "name", and fromJson accepts JSON null or any
 * object, while other tokens throw a JsonDataException giving the token and path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcInstructionsUseDifferentDocumentClickedJsonAdapter : NamedJsonAdapter<NfcInstructionsUseDifferentDocumentClicked>("KotshiJsonAdapter(NfcInstructionsUseDifferentDocumentClicked)") {
    override fun fromJson(reader: JsonReader): NfcInstructionsUseDifferentDocumentClicked? {
        when (reader.peek()) {
            // nextNull consumes the null token, so a JSON null decodes to Kotlin null instead of
            // failing.
            JsonReader.Token.NULL -> return reader.nextNull()
            // No key is compared, so any object decodes to the singleton whatever its "name"
            // holds.
            JsonReader.Token.BEGIN_OBJECT -> {
                // skipValue consumes the whole object, nested values included, and leaves the
                // reader just past it for the caller.
                reader.skipValue()
                return NfcInstructionsUseDifferentDocumentClicked
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcInstructionsUseDifferentDocumentClicked?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The result is always the same one-key object, and fromJson does not check this key when
        // reading it back.
        writer.beginObject()
        writer.name("name")
        writer.value("nfc_instructions_use_different_document_clicked")
        writer.endObject()
    }
}
