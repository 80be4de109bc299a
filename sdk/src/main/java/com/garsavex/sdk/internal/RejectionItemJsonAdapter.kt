/*
 * Reads and writes a rejection item as a JSON object with title, description and assets. Field
 * names are matched by index into options, and unknown names are skipped. title and description
 * may stay null. An item whose assets were not read to a value is refused with JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class RejectionItemJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VerificationRejectionCategory.Details.Item>("KotshiJsonAdapter(VerificationRejectionCategory.Details.Item)") {
    private val titleAdapter: JsonAdapter<TranslatedString> = moshi.adapter(TranslatedString::class.java)
    private val descriptionAdapter: JsonAdapter<TranslatedString> = moshi.adapter(TranslatedString::class.java)
    private val assetsAdapter: JsonAdapter<List<VerificationRejectionCategory.Details.Item.Asset>> = moshi.adapter(Types.newParameterizedType(List::class.java, VerificationRejectionCategory.Details.Item.Asset::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "assets")

    override fun fromJson(reader: JsonReader): VerificationRejectionCategory.Details.Item? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var title: TranslatedString? = null
        var description: TranslatedString? = null
        var assets: List<VerificationRejectionCategory.Details.Item.Asset>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched name's index in options (0 title, 1 description, 2
            // assets), or -1 for any other name. For -1, both that name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> description = descriptionAdapter.fromJson(reader)
                2 -> assets = assetsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // assets is the only required field. The error text collected here gets the reader's path
        // appended; for a top-level object it ends in " (at path $)".
        if (assets == null) errors = errors.appendNullableError("assets")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = VerificationRejectionCategory.Details.Item(title = title, description = description, assets = assets!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: VerificationRejectionCategory.Details.Item?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // All three names are written in this order, title and description even when their values
        // are null.
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.endObject()
    }
}
