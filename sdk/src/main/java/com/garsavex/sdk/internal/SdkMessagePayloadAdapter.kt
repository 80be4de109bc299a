/*
 * Reads and writes SdkMessage.Payload as a JSON object with one required string key, message, and
 * skips any other keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SdkMessagePayloadAdapter : NamedJsonAdapter<SdkMessage.Payload>("KotshiJsonAdapter(SdkMessage.Payload)") {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    override fun fromJson(reader: JsonReader): SdkMessage.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<SdkMessage.Payload>()
        }
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is skipped rather than stored, so it fails the same
                    // way as a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        message = reader.nextString()
                    }
                }
            }
        }
        reader.endObject()
        var result: StringBuilder? = null
        // Example: {"message":null,"extra":1} leaves message null and skips the extra key. The
        // method then throws JsonDataException naming message, with the reader's path.
        if (message == null) {
            result = JsonErrors.appendNullableError(result, "message")
        }
        if (result != null) {
            throw JsonDataException("$result (at path ${reader.path})")
        }

        return SdkMessage.Payload(message!!)
    }

    override fun toJson(writer: JsonWriter, value: SdkMessage.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Only message is written, so extra fields seen while reading are not kept in a round
        // trip.
        writer.name("message")
        writer.value(value.message)
        writer.endObject()
    }
}
