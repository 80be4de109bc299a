/*
 * Reads and writes InflowResponse.Feedback as a JSON object of title, question, sentence and
 * images; images go through a Moshi adapter for a list of Feedback.Image. No field is required:
 * names that are missing or null stay null, unknown names are skipped, and a JSON null for the
 * whole object reads as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class InflowResponseFeedbackJsonAdapter(moshi: Moshi) : NamedJsonAdapter<InflowResponse.Feedback>("KotshiJsonAdapter(InflowResponse.Feedback)") {
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val questionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val sentenceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    // Types.newParameterizedType builds the List of Image type so Moshi can choose the element
    // adapter; the raw List class would lose the element type.
    private val imagesAdapter: JsonAdapter<List<InflowResponse.Feedback.Image>> = moshi.adapter(Types.newParameterizedType(List::class.java, InflowResponse.Feedback.Image::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("title", "question", "sentence", "images")

    override fun fromJson(reader: JsonReader): InflowResponse.Feedback? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var title: String? = null
        var question: String? = null
        var sentence: String? = null
        var images: List<InflowResponse.Feedback.Image>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> question = questionAdapter.fromJson(reader)
                2 -> sentence = sentenceAdapter.fromJson(reader)
                3 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InflowResponse.Feedback(title = title, question = question, sentence = sentence, images = images)
    }

    // All four names are always written and a null field is handed to its adapter; whether the
    // name then appears with null depends on the writer's serializeNulls setting.
    override fun toJson(writer: JsonWriter, value: InflowResponse.Feedback?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("question")
        questionAdapter.toJson(writer, value.question)
        writer.name("sentence")
        sentenceAdapter.toJson(writer, value.sentence)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
