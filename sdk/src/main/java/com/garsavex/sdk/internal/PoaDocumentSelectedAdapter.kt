/*
 * Reads and writes PoaDocumentSelected as a JSON object with the fixed name
 * "poa_document_selected". The payload is delegated to the Payload adapter from the supplied
 * Moshi. When reading, the payload is required, while the name value is only consumed.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaDocumentSelectedAdapter(moshi: Moshi) : NamedJsonAdapter<PoaDocumentSelected>("KotshiJsonAdapter(PoaDocumentSelected)") {
    private val payloadAdapter: JsonAdapter<PoaDocumentSelected.Payload> = moshi.adapter(PoaDocumentSelected.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): PoaDocumentSelected? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<PoaDocumentSelected>()
        }
        var payload: PoaDocumentSelected.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            // Keys are matched by position in options, so their order in the JSON does not matter:
            // payload is 0, name is 1, and unknown keys are -1 and skipped.
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                }
                // the event name is fixed, so its value is read and dropped
                1 -> reader.nextString()
            }
        }
        reader.endObject()
        var result: StringBuilder? = null
        // A missing payload, or one the payload adapter returns as null, becomes a
        // JsonDataException that names payload and gives the reader's path.
        if (payload == null) {
            result = JsonErrors.appendNullableError(result, "payload")
        }
        if (result != null) {
            throw JsonDataException("$result (at path ${reader.path})")
        }

        return PoaDocumentSelected(payload!!)
    }

    override fun toJson(writer: JsonWriter, value: PoaDocumentSelected?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("poa_document_selected")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
