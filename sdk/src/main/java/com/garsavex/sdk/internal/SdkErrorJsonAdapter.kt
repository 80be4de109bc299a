/*
 * Reads and writes the SdkError event, whose JSON is an object with a constant "name" of
 * "sdk_error" and a "payload" handled by a nested adapter taken from Moshi when this adapter is
 * built. fromJson turns null input into null, but an object without a usable payload raises
 * JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SdkErrorJsonAdapter(moshi: Moshi) : NamedJsonAdapter<SdkError>("KotshiJsonAdapter(SdkError)") {
    private val payloadAdapter: JsonAdapter<SdkError.Payload> = moshi.adapter(SdkError.Payload::class.java)

    override fun fromJson(reader: JsonReader): SdkError? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<SdkError>()
        }
        var payloadValue: SdkError.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // JSON_NAMES order fixes the indices: 0 is "payload" and 1 is "name", the reverse of
            // the order toJson writes them.
            when (reader.selectName(Companion.JSON_NAMES)) {
                0 -> {
                    payloadValue = payloadAdapter.fromJson(reader)
                }
                1 ->
                    // the event name is fixed, read and ignore it
                    reader.nextString()
                -1 -> {
                    // unknown property, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        // Built in a StringBuilder so the reader path can be appended; e.g. {"name": "sdk_error"}
        // alone fails here.
        if (payloadValue == null) {
            errorBuilder = JsonErrors.appendNullableError(null, "payload")
        }
        if (errorBuilder != null) {
            throw JsonDataException(errorBuilder.append(" (at path ").append(reader.path).append(')').toString())
        }
        return SdkError(payload = payloadValue!!)
    }

    override fun toJson(writer: JsonWriter, value: SdkError?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject().name("name").value("sdk_error")
            writer.name("payload")
            payloadAdapter.toJson(writer, value.payload)
            writer.endObject()
        }
    }

    companion object {
        private val JSON_NAMES = JsonReader.Options.of("payload", "name")
    }
}
