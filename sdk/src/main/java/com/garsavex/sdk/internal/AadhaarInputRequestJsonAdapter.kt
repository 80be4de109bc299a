package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AadhaarInputRequestJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AadhaarInputRequest>("KotshiJsonAdapter(AadhaarInputRequest)") {
    private val metadataAdapter: JsonAdapter<AadhaarInputRequest.Metadata> = moshi.adapter(AadhaarInputRequest.Metadata::class.java)
    private val payloadAdapter: JsonAdapter<AadhaarInputRequest.Payload> = moshi.adapter(AadhaarInputRequest.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "payload")

    override fun fromJson(reader: JsonReader): AadhaarInputRequest? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var metadata: AadhaarInputRequest.Metadata? = null
        var payload: AadhaarInputRequest.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        if (metadata == null) errors = errors.appendNullableError("metadata")
        if (payload == null) errors = errors.appendNullableError("payload")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = AadhaarInputRequest(metadata = metadata!!, payload = payload!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AadhaarInputRequest?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
