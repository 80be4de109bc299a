/*
 * Reads and writes ErrorBody as a JSON object with the keys error, message, deprecated and code.
 * Parsing ignores unknown keys and accepts JSON nulls. It also tracks whether message and code
 * appeared, so absent keys keep the constructor defaults while explicit values, even null, replace
 * them.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ErrorResponseAdapter : NamedJsonAdapter<ErrorBody>("KotshiJsonAdapter(ErrorResponse)") {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "deprecated", "code")

    override fun fromJson(reader: JsonReader): ErrorBody? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<ErrorBody>()
        }
        var error: String? = null
        var message: String? = null
        // Set as soon as the key is seen, before the null check, so "message": null counts as
        // present.
        var messageSet = false
        var deprecated: Boolean? = null
        var code: String? = null
        var codeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null leaves error null, the same result as a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        error = reader.nextString()
                    }
                }
                1 -> {
                    messageSet = true
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        message = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        deprecated = reader.nextBoolean()
                    }
                }
                3 -> {
                    codeSet = true
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        code = reader.nextString()
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"error":"x","code":null} gives error "x", the default message and code null,
        // because only code was present.
        val result = ErrorBody(error = error, deprecated = deprecated)
        // message and code keep their defaults unless they were present in the JSON
        return result.copy(
            message = if (messageSet) message else result.message,
            code = if (codeSet) code else result.code
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorBody?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // All four keys are written in a fixed order, each through the writer's own handling of
        // null values.
        writer.beginObject()
        writer.name("error")
        writer.value(value.error)
        writer.name("message")
        writer.value(value.message)
        writer.name("deprecated")
        writer.value(value.deprecated)
        writer.name("code")
        writer.value(value.code)
        writer.endObject()
    }
}
