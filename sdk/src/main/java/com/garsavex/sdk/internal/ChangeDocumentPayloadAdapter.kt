/*
 * Converts between JSON and a payload object holding one optional document_type field. The
 * DocumentType value itself is read and written through the enum adapter taken from the supplied
 * Moshi instance. A JSON null maps to a null payload in both directions, and keys other than
 * document_type are ignored when reading.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

// ktlint-disable max-line-length
internal class ChangeDocumentPayloadAdapter(moshi: Moshi) : NamedJsonAdapter<ChangeDocumentFromListChosenEvent.Payload?>("KotshiJsonAdapter(ChangeDocumentFromListChosen.Payload)") {
    private val documentTypeAdapter: JsonAdapter<DocumentType> = moshi.adapter(DocumentType::class.java)
    // Built once so that selectName returns 0 for document_type and -1 for any other key, without
    // allocating each name.
    private val documentTypeOptions: JsonReader.Options = JsonReader.Options.of("document_type")

    override fun fromJson(reader: JsonReader): ChangeDocumentFromListChosenEvent.Payload? {
        // nextNull consumes the null token, so a JSON null gives a null payload instead of an
        // empty one.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull() as ChangeDocumentFromListChosenEvent.Payload?
        var documentType: DocumentType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(documentTypeOptions)) {
                0 -> documentType = documentTypeAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both its name and its whole value skipped, or the next
                    // hasNext would see that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If document_type never appears, the payload gets a null documentType. If it appears
        // twice, the last value wins.
        return ChangeDocumentFromListChosenEvent.Payload(
            documentType = documentType
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeDocumentFromListChosenEvent.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The key is always written, even when documentType is null.
        writer.name("document_type")
        documentTypeAdapter.toJson(writer, value.documentType)
        writer.endObject()
    }
}
