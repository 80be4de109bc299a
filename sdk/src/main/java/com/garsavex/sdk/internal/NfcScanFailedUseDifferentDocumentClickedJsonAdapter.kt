/*
 * Maps the NfcScanFailedUseDifferentDocumentClicked singleton to a JSON object and back; the only
 * content it writes is the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcScanFailedUseDifferentDocumentClickedJsonAdapter : NamedJsonAdapter<NfcScanFailedUseDifferentDocumentClicked>("KotshiJsonAdapter(NfcScanFailedUseDifferentDocumentClicked)") {

    override fun fromJson(reader: JsonReader): NfcScanFailedUseDifferentDocumentClicked? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // A null token returns null, and any other non-object token fails here, before skipValue,
        // which would otherwise silently consume a string or number.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        reader.skipValue()
        return NfcScanFailedUseDifferentDocumentClicked
    }

    override fun toJson(writer: JsonWriter, value: NfcScanFailedUseDifferentDocumentClicked?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("name")
        writer.value("nfc_scan_failed_use_different_document_clicked")
        writer.endObject()
    }
}
