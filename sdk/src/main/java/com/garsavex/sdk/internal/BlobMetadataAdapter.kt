/*
 * Reads and writes BlobMetadata as a JSON object with one required string field, "context".
 * Parsing collects missing-field errors in a builder and throws JsonDataException only after the
 * object is fully consumed. Writing emits a JSON null for a null value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BlobMetadataAdapter() : NamedJsonAdapter<BlobMetadata>("KotshiJsonAdapter(BlobMetadata)") {
    // selectName returns 0 for "context" and -1 for any other key; that key and its value are then
    // skipped.
    private val options: JsonReader.Options = JsonReader.Options.of("context")

    override fun fromJson(reader: JsonReader): BlobMetadata? {
        if(reader.peek() == JsonReader.Token.NULL) { return reader.nextNull() as BlobMetadata? }
        var SB_Context: StringBuilder? = null
        var context: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this@BlobMetadataAdapter.options)) {
                0 -> {
                    // An explicit JSON null is skipped and context stays null, so the check after
                    // endObject reports it as missing instead of failing here.
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
                    context = reader.nextString()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        if(context == null) SB_Context = JsonErrors.appendNullableError(SB_Context, "context")
        // The message pairs the JsonErrors text with the reader path. For example, {} fails here
        // naming "context".
        if(SB_Context != null) throw JsonDataException("$SB_Context (at path ${reader.path})")
        return BlobMetadata(if(context != null) context else throw NullPointerException())
    }

    override fun toJson(writer: JsonWriter, value: BlobMetadata?) {
        if(value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("context").value(value.context)
        writer.endObject()
    }
}
