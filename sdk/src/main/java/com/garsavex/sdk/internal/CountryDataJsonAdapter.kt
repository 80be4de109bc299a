/*
 * Reads and writes CountryData as a JSON object with code, name and documents fields through
 * Moshi's String and List<String> adapters. Reading takes the fields in any order, skips unknown
 * ones and throws one JsonDataException listing every field that is missing or null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CountryDataJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CountryData>("KotshiJsonAdapter(CountryData)") {
    private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val documentsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "documents")

    override fun fromJson(reader: JsonReader): CountryData? {
        // A JSON null yields a null result instead of an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var code: String? = null
        var name: String? = null
        var documents: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> documents = documentsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errors starts null and is only created on the first missing field, so a complete object
        // builds no string; e.g. an object with only name reports code and documents together,
        // then the reader's path.
        var errors: StringBuilder? = null
        if (code == null) errors = errors.appendNullableError("code")
        if (name == null) errors = errors.appendNullableError("name")
        if (documents == null) errors = errors.appendNullableError("documents")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The non-null assertions hold because any null field already threw above.
        val result = CountryData(code = code!!, name = name!!, documents = documents!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: CountryData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("documents")
        documentsAdapter.toJson(writer, value.documents)
        writer.endObject()
    }
}
