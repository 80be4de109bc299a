/*
 * Moshi adapter for AadhaarInputRequest, where the payload's type depends on metadata.context.
 * Because the payload may come before the metadata in the object, the payload is first read as a
 * raw JSON value. It is converted only once the context is known. Both fields are required, and
 * unknown keys are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AadhaarInputRequestJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AadhaarInputRequest>("KotshiJsonAdapter(AadhaarInputRequest)") {
    private val metadataAdapter: JsonAdapter<AadhaarInputRequest.Metadata> = moshi.adapter(AadhaarInputRequest.Metadata::class.java)
    // The payload's shape follows metadata.context, the same pairs VerificationRequestMapper builds.
    private val payloadAdapters: Map<String, JsonAdapter<out AadhaarInputRequest.Payload>> = mapOf(
        "document_number" to moshi.adapter(AadhaarInputRequest.Payload.DocumentNumber::class.java),
        "otp" to moshi.adapter(AadhaarInputRequest.Payload.Otp::class.java),
        "consent" to moshi.adapter(AadhaarInputRequest.Payload.Consent::class.java)
    )
    // Index 0 is metadata and index 1 is payload; the when branches below depend on this order.
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "payload")

    override fun fromJson(reader: JsonReader): AadhaarInputRequest? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var metadata: AadhaarInputRequest.Metadata? = null
        // Held as Moshi's tree form (maps, lists, strings, numbers) until the context is known.
        var payloadJson: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                1 -> payloadJson = reader.readJsonValue()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing metadata field or a context with no adapter leaves the payload null; for
        // example, context "pan" throws below as a missing payload, not as an unknown context.
        val payload = metadata?.let { payloadAdapters[it.context] }?.fromJsonValue(payloadJson)
        var errors: StringBuilder? = null
        // Errors are collected so that one exception names both fields when both are missing.
        if (metadata == null) errors = errors.appendNullableError("metadata")
        if (payload == null) errors = errors.appendNullableError("payload")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // Both values are non-null here, since a null in either one threw above.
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
        @Suppress("UNCHECKED_CAST")
        (payloadAdapters.getValue(value.metadata.context) as JsonAdapter<AadhaarInputRequest.Payload>).toJson(writer, value.payload)
        writer.endObject()
    }
}
