/*
 * Converts LanguagePayload to and from a JSON object with the keys language, preselected and
 * preselected_type, each value handled by an adapter taken from the Moshi instance. Reading takes
 * the keys in any order, skips unknown keys and requires only language. Writing always emits all
 * three names in a fixed order and hands null values to the delegate adapters.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class LanguagePayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<LanguageAssignedEvent.LanguagePayload>("KotshiJsonAdapter(LanguageAssignedEvent.LanguagePayload)") {
    private val languageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val preselectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)
    private val preselectedTypeAdapter: JsonAdapter<LanguageAssignedEvent.PreselectedType> = moshi.adapter(LanguageAssignedEvent.PreselectedType::class.java)
    // The order here must match the 0, 1 and 2 branches in fromJson, because selectName returns an
    // index into this list.
    private val options: JsonReader.Options = JsonReader.Options.of("language", "preselected", "preselected_type")

    override fun fromJson(reader: JsonReader): LanguageAssignedEvent.LanguagePayload? {
        // A JSON null becomes a null payload rather than an error; nextNull consumes the token.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var language: String? = null
        var preselected: Boolean? = null
        var preselectedType: LanguageAssignedEvent.PreselectedType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, since each match just reassigns.
                0 -> language = languageAdapter.fromJson(reader)
                1 -> preselected = preselectedAdapter.fromJson(reader)
                2 -> preselectedType = preselectedTypeAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both skipName and
                    // skipValue are needed to get past an unknown key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // language is the only required field. An explicit "language": null counts as missing too
        // when the delegate returns null for it.
        if (language == null) errors = errors.appendNullableError("language")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The !! cannot fail here, because a null language has already thrown above.
        val result = LanguageAssignedEvent.LanguagePayload(language = language!!, preselected = preselected, preselectedType = preselectedType)
        return result
    }

    override fun toJson(writer: JsonWriter, value: LanguageAssignedEvent.LanguagePayload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.name("preselected")
        preselectedAdapter.toJson(writer, value.preselected)
        writer.name("preselected_type")
        preselectedTypeAdapter.toJson(writer, value.preselectedType)
        writer.endObject()
    }
}
