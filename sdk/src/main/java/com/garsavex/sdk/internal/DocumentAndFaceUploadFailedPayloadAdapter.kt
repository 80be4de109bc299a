/*
 * Converts the payload of a failed document-and-face upload between JSON and Payload. The payload
 * holds an optional delay as a long, a capture method type read by a separate Moshi adapter, and
 * an optional reason string. fromJson fills in whichever of the three keys appear, skips unknown
 * keys and builds the Payload with nulls for the rest. toJson writes all three keys in the order
 * delay, type, reason.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceUploadFailedPayloadAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentAndFaceUploadFailed.Payload>("KotshiJsonAdapter(DocumentAndFaceUploadFailed.Payload)") {
    private val typeAdapter: JsonAdapter<DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod> = moshi.adapter(DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod::class.java)
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")
    override fun fromJson(reader: JsonReader): com.garsavex.sdk.internal.DocumentAndFaceUploadFailed.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        // Each field starts null, so an absent key and an explicit JSON null give the same result.
        var value_delay: Long? = null
        var value_type: DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod? = null
        var value_reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // Moshi's nextLong also accepts a quoted number. A value such as 2.5, or
                        // one outside the long range, makes it throw JsonDataException.
                        value_delay = reader.nextLong()
                    }
                }
                1 -> {
                    // Unlike delay and reason, a JSON null here is passed on to typeAdapter, so
                    // how a null is treated is up to that adapter.
                    value_type = typeAdapter.fromJson(reader)
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        value_reason = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: com.garsavex.sdk.internal.DocumentAndFaceUploadFailed.Payload? = null
        val tmpValue_delay: Long? = value_delay
        val tmpValue_type: DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod? = value_type
        val tmpValue_reason: String? = value_reason
        result = com.garsavex.sdk.internal.DocumentAndFaceUploadFailed.Payload(delay = tmpValue_delay, type = tmpValue_type, reason = tmpValue_reason)
        return result
    }

    override fun toJson(writer: JsonWriter, value: com.garsavex.sdk.internal.DocumentAndFaceUploadFailed.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("delay")
        writer.value(value.delay)
        writer.name("type")
        // The type is handed to typeAdapter to write even when it is null.
        typeAdapter.toJson(writer, value.type)
        writer.name("reason")
        writer.value(value.reason)
        writer.endObject()

    }
}
