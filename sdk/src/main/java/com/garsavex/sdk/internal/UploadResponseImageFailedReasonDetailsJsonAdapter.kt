package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Maps the reason details of a failed image upload. All five fields are optional and come back
 * null when their keys are missing.
 */
internal class UploadResponseImageFailedReasonDetailsJsonAdapter(moshi: Moshi) : JsonAdapterBase<UploadResponse.ImageResponse.FailedReasonDetails>("KotshiJsonAdapter(UploadResponse.Image.FailedReasonDetails)") {
    private val typeAdapter: JsonAdapter<UploadResponse.ImageResponse.FailedReasonDetails.KeyValue> = moshi.a(UploadResponse.ImageResponse.FailedReasonDetails.KeyValue::class.java)
    private val listAdapter: JsonAdapter<List<UploadResponse.ImageResponse.FailedReasonDetails.Asset>> = moshi.a(Types.a(List::class.java, UploadResponse.ImageResponse.FailedReasonDetails.Asset::class.java))
    /**
     * Indices 0 to 4 in the when below follow this order, so adding or reordering names means
     * updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "description", "question", "assets")

    @Throws(IOException::class)
    override fun a(reader: JsonReader): UploadResponse.ImageResponse.FailedReasonDetails? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        reader.b()
        var name: String? = null
        var title: UploadResponse.ImageResponse.FailedReasonDetails.KeyValue? = null
        var description: UploadResponse.ImageResponse.FailedReasonDetails.KeyValue? = null
        var question: UploadResponse.ImageResponse.FailedReasonDetails.KeyValue? = null
        var assets: List<UploadResponse.ImageResponse.FailedReasonDetails.Asset>? = null
        while (reader.g()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.r()
                    reader.s()
                }
                // Only name is read by hand here. An explicit null is skipped, so name stays null
                // instead of being read as text.
                0 -> if (reader.o() == JsonReader.Token.NULL) {
                    reader.s()
                } else {
                    name = reader.n()
                }
                // title, description and question share one KeyValue adapter, which handles their
                // null values itself.
                1 -> title = this.typeAdapter.a(reader)
                2 -> description = this.typeAdapter.a(reader)
                3 -> question = this.typeAdapter.a(reader)
                // assets goes through the list adapter, with no null check done here.
                4 -> assets = this.listAdapter.a(reader)
            }
        }
        reader.d()
        return UploadResponse.ImageResponse.FailedReasonDetails(
                name = name,
                title = title,
                description = description,
                question = question,
                assets = assets)
    }

    @Throws(IOException::class)
    override fun a(writer: JsonWriter, value: UploadResponse.ImageResponse.FailedReasonDetails?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("name").b(value.name)
        writer.a("title")
        this.typeAdapter.a(writer, value.title)
        writer.a("description")
        this.typeAdapter.a(writer, value.description)
        writer.a("question")
        this.typeAdapter.a(writer, value.question)
        writer.a("assets")
        this.listAdapter.a(writer, value.assets)
        writer.f()
    }
}
