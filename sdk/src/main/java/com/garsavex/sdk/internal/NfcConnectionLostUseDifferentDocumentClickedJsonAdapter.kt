/*
 * Maps the data-less NfcConnectionLostUseDifferentDocumentClicked event to and from JSON. Reading
 * accepts JSON null or any object and ignores its contents, and any other token throws
 * JsonDataException with the reader path. Writing produces an object that holds only the event
 * name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcConnectionLostUseDifferentDocumentClickedJsonAdapter :
    NamedJsonAdapter<NfcConnectionLostUseDifferentDocumentClicked>("KotshiJsonAdapter(NfcConnectionLostUseDifferentDocumentClicked)") {
    override fun fromJson(reader: JsonReader): NfcConnectionLostUseDifferentDocumentClicked? {
        return when (reader.peek()) {
          JsonReader.Token.NULL -> reader.nextNull()
          JsonReader.Token.BEGIN_OBJECT -> {
            // Skipping consumes the full object, so the reader is left after its closing brace.
            reader.skipValue()

            NfcConnectionLostUseDifferentDocumentClicked
          }
          else ->
            throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " +
                reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcConnectionLostUseDifferentDocumentClicked?) {
        if (value == null) {
          writer.nullValue()
          return
        }

        writer.beginObject()
        writer.name("name")
        writer.value("nfc_connection_lost_use_different_document_clicked")
        writer.endObject()
    }
}
