/*
 * Encodes PassportSignatureUploadCompleted as a JSON object with a constant name and a payload,
 * and decodes it by walking the object's keys, handing the payload to an adapter resolved from the
 * given Moshi. A missing or null payload makes decoding throw JsonDataException with the reader
 * path. Null input and output pass through as JSON null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureUploadCompletedAdapter(moshi: Moshi) : NamedJsonAdapter<PassportSignatureUploadCompleted>("KotshiJsonAdapter(PassportSignatureUploadCompleted)") {
    private val payloadAdapter: JsonAdapter<PassportSignatureUploadCompleted.Payload> = moshi.adapter(PassportSignatureUploadCompleted.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): PassportSignatureUploadCompleted? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var _errorBuilder: StringBuilder? = null
        var payload: PassportSignatureUploadCompleted.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If payload appears more than once, the last value read wins.
                0 -> payload = payloadAdapter.fromJson(reader)
                1 -> reader.nextString() // This is "name", but we don't care what the value is, just consume it.
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the key and its value keeps the reader positioned on the next
                    // key.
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

        return PassportSignatureUploadCompleted(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PassportSignatureUploadCompleted?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        // The name is written before the payload; since reading matches keys by name, this order
        // does not affect decoding.
        writer.name("name").value("passport_signature_upload_completed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
