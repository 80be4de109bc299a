/*
 * Reads and writes InflowResponse.Feedback.Image as a JSON object with a "path" string and a
 * "meaning", which goes through the Meaning type's own adapter. A JSON null reads as null, and
 * keys other than these two are skipped with their values.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class FeedbackImage2JsonAdapter(moshi: Moshi) : NamedJsonAdapter<InflowResponse.Feedback.Image>("KotshiJsonAdapter(InflowResponse.Feedback.Image)") {
    private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val meaningAdapter: JsonAdapter<InflowResponse.Feedback.Image.Meaning> = moshi.adapter(InflowResponse.Feedback.Image.Meaning::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("path", "meaning")

    override fun fromJson(reader: JsonReader): InflowResponse.Feedback.Image? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var path: String? = null
        var meaning: InflowResponse.Feedback.Image.Meaning? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> path = pathAdapter.fromJson(reader)
                1 -> meaning = meaningAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, so {"path":"a"} gives an Image whose meaning is
        // null; a key that appears twice keeps its last value.
        return InflowResponse.Feedback.Image(path = path, meaning = meaning)
    }

    override fun toJson(writer: JsonWriter, value: InflowResponse.Feedback.Image?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Both names are always written, in this order, and a null field is handed to its adapter
        // as it is.
        writer.name("path")
        pathAdapter.toJson(writer, value.path)
        writer.name("meaning")
        meaningAdapter.toJson(writer, value.meaning)
        writer.endObject()
    }
}
