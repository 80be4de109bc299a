/*
 * Reads and writes DocumentFrontUploadFailed as a JSON object holding a name string and a payload
 * object, handing the payload to an adapter taken from the supplied Moshi. Reading ignores the
 * name's value and any unknown keys, but throws JsonDataException when no payload was set. Writing
 * emits the fixed name first, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentFrontUploadFailedAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentFrontUploadFailed>("KotshiJsonAdapter(DocumentFrontUploadFailed)") {
    private val payloadAdapter: JsonAdapter<DocumentFrontUploadFailed.Payload> = moshi.adapter(DocumentFrontUploadFailed.Payload::class.java)
    // selectName returns 0 for payload, 1 for name and -1 for any other key.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): DocumentFrontUploadFailed? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var _errorBuilder: StringBuilder? = null
        var payload: DocumentFrontUploadFailed.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader)
                1 -> reader.nextString() // This is "name", but we don't care what the value is, just consume it.
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after its key so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (payload == null) {
            _errorBuilder = JsonErrors.appendNullableError(_errorBuilder, "payload")
        }
        if (_errorBuilder != null) {
            _errorBuilder.append(" (at path ${reader.path})")
            throw JsonDataException(_errorBuilder.toString())
        }

        // The non-null assertion cannot fail here, because a null payload already threw above.
        return DocumentFrontUploadFailed(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentFrontUploadFailed?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("name").value("document_front_upload_failed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
