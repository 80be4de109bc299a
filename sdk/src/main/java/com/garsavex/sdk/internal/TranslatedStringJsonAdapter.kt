/*
 * Moshi adapter for TranslatedString, an object with two strings, key and value. Reading fills
 * both from their fields and skips unknown keys. It then throws one JsonDataException covering
 * every field that is missing or null. Writing emits key, then value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class TranslatedStringJsonAdapter : NamedJsonAdapter<TranslatedString>("KotshiJsonAdapter(TranslatedString)") {

    // The option indices match the branches below: 0 selects key and 1 selects value.
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    override fun fromJson(reader: JsonReader): TranslatedString? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is consumed here so the checks after the loop report it by field
                // name.
                0 -> key = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                1 -> value = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run before anything is thrown, so one exception can cover both fields,
        // followed by the reader's path.
        var errors: StringBuilder? = null
        if (key == null) errors = errors.appendNullableError("key")
        if (value == null) errors = errors.appendNullableError("value")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The non-null assertions cannot fail, because any null threw above.
        val result = TranslatedString(key = key!!, value = value!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: TranslatedString?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("key").value(value.key)
        writer.name("value").value(value.value)
        writer.endObject()
    }
}
