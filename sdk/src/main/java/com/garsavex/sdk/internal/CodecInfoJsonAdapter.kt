/*
 * Reads and writes a CodecInfo as a JSON object with name and types fields, through Moshi's String
 * and List<CodecType> adapters. Reading accepts the fields in any order, skips unknown ones and
 * gathers every missing field into one error.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CodecInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CodecInfo>("KotshiJsonAdapter(CodecInfo)") {
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val typesAdapter: JsonAdapter<List<CodecType>> = moshi.adapter(Types.newParameterizedType(List::class.java, CodecType::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("name", "types")

    override fun fromJson(reader: JsonReader): CodecInfo? {
        // A JSON null gives a null CodecInfo rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var name: String? = null
        var types: List<CodecType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                1 -> types = typesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errors is created only on the first missing field, so an object lacking both reports
        // name and types in one message, followed by the reader's path; a field given as JSON null
        // counts as missing.
        var errors: StringBuilder? = null
        if (name == null) errors = errors.appendNullableError("name")
        if (types == null) errors = errors.appendNullableError("types")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The non-null assertions cannot throw here, since any null field threw above.
        val result = CodecInfo(name = name!!, types = types!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: CodecInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("types")
        typesAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
