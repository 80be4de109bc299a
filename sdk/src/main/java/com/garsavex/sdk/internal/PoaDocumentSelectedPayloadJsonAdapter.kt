/*
 * Converts the PoaDocumentSelected payload to and from a JSON object with a single "document" key,
 * handing the value itself to Moshi's DocumentType adapter. A JSON null maps to a null payload and
 * back, and unknown keys are ignored.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaDocumentSelectedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PoaDocumentSelected.Payload>("KotshiJsonAdapter(PoaDocumentSelected.Payload)") {
    private val documentAdapter: JsonAdapter<DocumentType> = moshi.adapter(DocumentType::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("document")

    override fun fromJson(reader: JsonReader): PoaDocumentSelected.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var document: DocumentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here; whatever documentAdapter returns for the value, including
                // null, becomes document.
                0 -> document = documentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "document" key leaves document null.
        return PoaDocumentSelected.Payload(document = document)
    }

    override fun toJson(writer: JsonWriter, value: PoaDocumentSelected.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The key is written even when document is null; the written value comes from
        // documentAdapter.
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.endObject()
    }
}
