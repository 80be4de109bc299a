/*
 * Reads and writes DocumentBackUploadFailed events, passing the nested payload to a
 * DocumentBackUploadFailed.Payload adapter from Moshi. The payload is required: reading throws
 * JsonDataException when the key is absent or its value comes back null. The name key is consumed
 * without comparison, and writing always puts the fixed name before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentBackUploadFailedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentBackUploadFailed>(
        "KotshiJsonAdapter(DocumentBackUploadFailed)") {

    private val payloadAdapter: JsonAdapter<DocumentBackUploadFailed.Payload> =
            moshi.adapter(DocumentBackUploadFailed.Payload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentBackUploadFailed? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var payload: DocumentBackUploadFailed.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If payload appears more than once, the last one wins.
                0 -> payload = payloadAdapter.fromJson(reader)
                // The event name is fixed, so it is only consumed
                1 -> reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var missingPropertiesBuilder: StringBuilder? = null
        // No set flag is kept, so this single check covers both a missing key and {"payload":
        // null}.
        if (payload == null) {
            missingPropertiesBuilder = missingPropertiesBuilder.appendNullableError("payload")
        }
        if (missingPropertiesBuilder != null) {
            throw JsonDataException("${missingPropertiesBuilder} (at path ${reader.path})")
        }
        return DocumentBackUploadFailed(
            payload = payload!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentBackUploadFailed?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name is a literal, which is why fromJson can discard whatever name it reads.
        writer.name("name").value("document_back_upload_failed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

}
