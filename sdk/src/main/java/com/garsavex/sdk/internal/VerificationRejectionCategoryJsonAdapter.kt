/*
 * Converts VerificationRejectionCategory to and from JSON objects with code, value and details
 * keys, and hands the nested details to a Moshi adapter for Details. Reading tolerates unknown
 * keys and explicit nulls while scanning, then requires code and value once the object ends;
 * writing emits all three keys in a fixed order, or a JSON null for a null category.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VerificationRejectionCategoryJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VerificationRejectionCategory>("KotshiJsonAdapter(VerificationRejectionCategory)") {

    private val categoryAdapter = moshi.adapter(VerificationRejectionCategory.Details::class.java)
    private val options = JsonReader.Options.of("code", "value", "details")

    override fun fromJson(reader: JsonReader): VerificationRejectionCategory? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var code: Int? = null
        var value: String? = null
        var details: VerificationRejectionCategory.Details? = null
        reader.beginObject()
        var errorBuilder: StringBuilder? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                // An explicit null is consumed without being assigned, so code stays null and the
                // check after the loop reports it.
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    code = reader.nextInt()
                }
                1 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    value = reader.nextString()
                }
                2 -> {
                    details = categoryAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are collected into one message before throwing, so an object lacking both
        // code and value reports both.
        if (code == null) {
            errorBuilder = JsonErrors.appendNullableError(errorBuilder, "code")
        }
        if (value == null) {
            errorBuilder = JsonErrors.appendNullableError(errorBuilder, "value")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path " + reader.path + ')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Both values are non-null here because of the error check above.
        return VerificationRejectionCategory(code!!, value!!, details)
    }

    override fun toJson(writer: JsonWriter, value: VerificationRejectionCategory?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("code")
        writer.value(value.code)
        writer.name("value")
        writer.value(value.value)
        writer.name("details")
        categoryAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
