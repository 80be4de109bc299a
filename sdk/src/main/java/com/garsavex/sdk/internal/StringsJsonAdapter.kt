package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class StringsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Strings>("KotshiJsonAdapter(Strings)") {
    private val introAdapter: JsonAdapter<List<TranslatedString>> = moshi.adapter(Types.newParameterizedType(List::class.java, TranslatedString::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("intro")

    override fun fromJson(reader: JsonReader): Strings? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var intro: List<TranslatedString>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> intro = introAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // every property is optional
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = Strings(intro = intro)
        return result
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
