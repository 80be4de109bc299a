/*
 * Reads and writes FeatureFlags as a JSON object whose only known key is "values", a
 * string-to-string map handled by a map adapter built from the given Moshi. A JSON null reads as
 * null, and any other key is skipped together with its value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class FeatureFlagsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<FeatureFlags>("KotshiJsonAdapter(FeatureFlags)") {
    private val valuesAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("values")

    override fun fromJson(reader: JsonReader): FeatureFlags? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var values: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> values = valuesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = FeatureFlags()
        // When "values" is absent or null, the result keeps FeatureFlags' own default rather than
        // an empty map; e.g. {"other":1} gives FeatureFlags().
        if (values != null) result = result.copy(values = values)
        return result
    }

    override fun toJson(writer: JsonWriter, value: FeatureFlags?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
