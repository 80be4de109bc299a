/*
 * Moshi adapter for DocumentSelected.Payload, which reads and writes an object with a document
 * field and a preselected boolean; document goes through the DocumentType adapter. Reading matches
 * each name against selectorOptions, so field order does not matter and unknown names are skipped.
 * Fields absent from the input stay null in the Payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentSelectedPayloadAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentSelected.Payload>("KotshiJsonAdapter(DocumentSelected.Payload)") {
    
    private val documentTypeAdapter: JsonAdapter<DocumentType> = moshi.adapter(DocumentType::class.javaObjectType)
    
    // The index order here must match the 0 and 1 branches in fromJson.
    private val selectorOptions: JsonReader.Options = JsonReader.Options.of("document", "preselected")

    override fun fromJson(reader: JsonReader): DocumentSelected.Payload? {
        // A top-level null returns early, before beginObject, which would otherwise throw on it.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<DocumentSelected.Payload>()

        var document: DocumentType? = null
        var preselected: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(selectorOptions)) {
                0 -> document = documentTypeAdapter.fromJson(reader)
                // An explicit JSON null is skipped, so preselected stays null instead of
                // nextBoolean failing on it.
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else preselected = reader.nextBoolean()
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DocumentSelected.Payload(
        document = document,
        preselected = preselected
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentSelected.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("document")
        documentTypeAdapter.toJson(writer, value.document)
        writer.name("preselected")
        writer.value(value.preselected)
        writer.endObject()
    }
}
