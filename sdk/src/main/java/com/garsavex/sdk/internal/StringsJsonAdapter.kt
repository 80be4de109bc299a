/*
 * Moshi adapter for Strings, whose one field, intro, is a list of TranslatedString. The list is
 * read and written through a list adapter built from the given Moshi instance. Unknown keys are
 * skipped. A missing intro yields Strings with intro null rather than an error.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class StringsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Strings>("KotshiJsonAdapter(Strings)") {
    // Built once per adapter instance. Each element then goes through whatever adapter Moshi holds
    // for TranslatedString.
    private val introAdapter: JsonAdapter<List<TranslatedString>> = moshi.adapter(Types.newParameterizedType(List::class.java, TranslatedString::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("intro")

    override fun fromJson(reader: JsonReader): Strings? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var intro: List<TranslatedString>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is left to the list adapter, which Moshi makes null-safe, so
                // {"intro":null} gives a null intro.
                0 -> intro = introAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so {} becomes Strings(intro = null).
        return Strings(intro = intro)
    }

    override fun toJson(writer: JsonWriter, value: Strings?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("intro")
        introAdapter.toJson(writer, value.intro)
        writer.endObject()
    }
}
