/*
 * Converts InitData to and from a JSON object with callback and preselectedDocument. Both are
 * optional on read, unknown names are skipped, and a JSON null for the whole object reads as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class InitDataJsonAdapter(moshi: Moshi) : NamedJsonAdapter<InitData>("KotshiJsonAdapter(InitData)") {
    private val callbackAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    // Document values use whatever adapter the Moshi instance has registered for Document.
    private val preselectedDocumentAdapter: JsonAdapter<Document> = moshi.adapter(Document::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("callback", "preselectedDocument")

    override fun fromJson(reader: JsonReader): InitData? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var callback: String? = null
        var preselectedDocument: Document? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> callback = callbackAdapter.fromJson(reader)
                1 -> preselectedDocument = preselectedDocumentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InitData(callback = callback, preselectedDocument = preselectedDocument)
    }

    // Both names are always written, and a null field is passed to its adapter rather than omitted
    // here.
    override fun toJson(writer: JsonWriter, value: InitData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("callback")
        callbackAdapter.toJson(writer, value.callback)
        writer.name("preselectedDocument")
        preselectedDocumentAdapter.toJson(writer, value.preselectedDocument)
        writer.endObject()
    }
}
