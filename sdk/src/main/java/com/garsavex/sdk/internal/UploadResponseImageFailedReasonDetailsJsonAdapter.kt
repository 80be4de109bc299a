/*
 * Converts an upload response image's failed-reason details to and from a JSON object with the
 * keys name, title, description, question and assets. fromJson treats every key as optional, so
 * absent or null members leave their fields null, and unknown keys are skipped with their values.
 * title, description and question all go through one KeyValue adapter, and assets goes through a
 * list adapter; Moshi supplies both at construction. toJson writes all five names in a fixed
 * order, passing each object field to its adapter.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class UploadResponseImageFailedReasonDetailsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UploadResponse.Image.FailedReasonDetails>("KotshiJsonAdapter(UploadResponse.Image.FailedReasonDetails)") {
    private val typeAdapter: JsonAdapter<UploadResponse.Image.FailedReasonDetails.KeyValue> = moshi.adapter(UploadResponse.Image.FailedReasonDetails.KeyValue::class.java)
    /**
     * The list type is built with Types.newParameterizedType because List<Asset> loses its element
     * type at runtime through erasure.
     */
    private val listAdapter: JsonAdapter<List<UploadResponse.Image.FailedReasonDetails.Asset>> = moshi.adapter(Types.newParameterizedType(List::class.java, UploadResponse.Image.FailedReasonDetails.Asset::class.java))
    /**
     * Indices 0 to 4 follow this order and drive the when branches: 0 name, 1 title, 2
     * description, 3 question, 4 assets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "description", "question", "assets")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UploadResponse.Image.FailedReasonDetails? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var name: String? = null
        var title: UploadResponse.Image.FailedReasonDetails.KeyValue? = null
        var description: UploadResponse.Image.FailedReasonDetails.KeyValue? = null
        var question: UploadResponse.Image.FailedReasonDetails.KeyValue? = null
        var assets: List<UploadResponse.Image.FailedReasonDetails.Asset>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only name checks for an explicit null itself, since nextString would throw on
                // it; the other fields leave nulls to their adapters.
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    name = reader.nextString()
                }
                1 -> title = this.typeAdapter.fromJson(reader)
                2 -> description = this.typeAdapter.fromJson(reader)
                3 -> question = this.typeAdapter.fromJson(reader)
                4 -> assets = this.listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UploadResponse.Image.FailedReasonDetails(
                name = name,
                title = title,
                description = description,
                question = question,
                assets = assets)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UploadResponse.Image.FailedReasonDetails?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value(value.name)
        writer.name("title")
        this.typeAdapter.toJson(writer, value.title)
        writer.name("description")
        this.typeAdapter.toJson(writer, value.description)
        writer.name("question")
        this.typeAdapter.toJson(writer, value.question)
        writer.name("assets")
        this.listAdapter.toJson(writer, value.assets)
        writer.endObject()
    }
}
