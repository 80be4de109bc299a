/*
 * Converts the passport signature upload failure event to and from a JSON object with a constant
 * "name" and a required "payload". The payload goes through Moshi's adapter for its own type. A
 * missing payload is reported after the object closes, so a successful read always carries one.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureUploadFailedAdapter(
    moshi: Moshi
) : NamedJsonAdapter<PassportSignatureUploadFailed>("KotshiJsonAdapter(PassportSignatureUploadFailed)") {
    private val payloadAdapter: JsonAdapter<PassportSignatureUploadFailed.Payload> = moshi.adapter(PassportSignatureUploadFailed.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")
    override fun fromJson(reader: JsonReader): PassportSignatureUploadFailed? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var errorBuilder: StringBuilder? = null
        var payload: PassportSignatureUploadFailed.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier payload.
                0 -> payload = payloadAdapter.fromJson(reader)
                // the event name is constant, its value is read and dropped
                1 -> reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch is taken when the payload key is absent or the delegated adapter returned
        // null for it, and the read then fails.
        if (payload == null) {
            errorBuilder = errorBuilder.appendNullableError("payload")
        }
        if (errorBuilder != null) {
            throw JsonDataException(errorBuilder.append(" (at path ").append(reader.path).append(')').toString())
        }
        return PassportSignatureUploadFailed(payload = payload!!)
    }

    override fun toJson(writer: JsonWriter, value: PassportSignatureUploadFailed?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name is written first, from a literal, because only the payload is taken from the
        // value.
        writer.name("name").value("passport_signature_upload_failed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

}
