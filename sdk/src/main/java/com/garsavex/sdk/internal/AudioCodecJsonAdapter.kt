/*
 * Moshi adapter for AudioCodec as a JSON object with one required "name" field. A JSON null reads
 * as null, and unknown keys are skipped. A missing name throws JsonDataException, which gives the
 * reader's path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AudioCodecJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AudioCodec>("KotshiJsonAdapter(AudioCodec)") {
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    override fun fromJson(reader: JsonReader): AudioCodec? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        if (name == null) errors = errors.appendNullableError("name")
        // Reached only when name was absent or read as null, so the error names that field and
        // where the reader stands.
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = AudioCodec(name = name!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AudioCodec?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Only the name is written, which matches the single key read back above.
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
