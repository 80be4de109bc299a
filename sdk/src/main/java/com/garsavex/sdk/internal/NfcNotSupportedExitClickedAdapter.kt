/*
 * Moshi adapter for the NfcNotSupportedExitClicked singleton, with the same shape as the document
 * event adapter. Any incoming object is skipped and mapped to the one instance. Writing emits an
 * object with only the fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcNotSupportedExitClickedAdapter : NamedJsonAdapter<NfcNotSupportedExitClicked>("KotshiJsonAdapter(NfcNotSupportedExitClicked)") {
                        
    override fun fromJson(reader: JsonReader): NfcNotSupportedExitClicked? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<NfcNotSupportedExitClicked>()
            JsonReader.Token.BEGIN_OBJECT -> {
            
                // Tokens that are neither null nor an object fall to the else branch and throw
                // JsonDataException.
                reader.skipValue()
                NfcNotSupportedExitClicked
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcNotSupportedExitClicked?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("nfc_not_supported_exit_clicked")
            writer.endObject()
        }
    }
}
