/*
 * Converts the PoaUploadFailed event to a JSON object with a fixed name and a nested payload. The
 * payload goes through the adapter Moshi supplies for PoaUploadFailed.Payload. Reading requires
 * the payload and ignores the value of name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaUploadFailedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PoaUploadFailed>("KotshiJsonAdapter(PoaUploadFailed)") {

    private val payloadAdapter: JsonAdapter<PoaUploadFailed.Payload> = moshi.adapter(PoaUploadFailed.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload","name")

    override fun fromJson(reader: JsonReader): PoaUploadFailed? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var payload: PoaUploadFailed.Payload? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader)
                // The name's value is consumed to advance the reader but never compared, so an
                // object naming another event still decodes here if it has a payload.
                1 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_: StringBuilder? = null
        // A missing payload, or one its adapter decodes to null, is reported through JsonErrors
        // with the reader path instead of reaching the non-null constructor argument.
        if (payload == null) result_ = JsonErrors.appendNullableError(result_, "payload")
        if (result_ != null) throw JsonDataException(result_.append(" (at path ").append(reader.path).append(')').toString())
        return PoaUploadFailed(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PoaUploadFailed?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("name")
        writer.value("poa_upload_failed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
