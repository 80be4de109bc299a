/*
 * Converts a KeyValue between JSON and objects with Moshi's streaming reader and writer, matching
 * property names through a prebuilt options table so known names are compared without building
 * strings.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class KeyValueJsonAdapter() : NamedJsonAdapter<UploadResponse.Image.FailedReasonDetails.KeyValue>(
    "KotshiJsonAdapter(UploadResponse.Image.FailedReasonDetails.KeyValue)") {

    override fun fromJson(reader: JsonReader): UploadResponse.Image.FailedReasonDetails.KeyValue? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<UploadResponse.Image.FailedReasonDetails.KeyValue>()
        }
        var keyValue: String? = null
        var valueValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in JSON_NAMES, 0 for "key" and 1 for "value", or -1
            // when the name is not listed.
            when (reader.selectName(Companion.JSON_NAMES)) {
                0 -> {
                    // An explicit null is consumed and leaves the field null; a later duplicate
                    // property overwrites an earlier one.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else
                        keyValue = reader.nextString()
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else
                        valueValue = reader.nextString()
                }
                -1 -> {
                    // unknown property, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields may stay null, so an empty object {} yields KeyValue(key = null, value =
        // null) rather than an error.
        return UploadResponse.Image.FailedReasonDetails.KeyValue(key = keyValue, value = valueValue)
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse.Image.FailedReasonDetails.KeyValue?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("key")
            writer.value(value.key)
            writer.name("value")
            writer.value(value.value)
            writer.endObject()
        }
    }

    companion object {
        private val JSON_NAMES = JsonReader.Options.of("key", "value")
    }
}
