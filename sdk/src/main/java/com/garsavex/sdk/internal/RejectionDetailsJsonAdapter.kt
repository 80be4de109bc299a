/*
 * Moshi adapter for rejection details. Reading takes the title, description and button as
 * TranslatedString, takes items as a list, and skips unknown keys. It then gathers every missing
 * field into one message and throws a JsonDataException that names the reader path. Writing emits
 * the four fields in a fixed order, and both directions pass JSON null through as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class RejectionDetailsJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<VerificationRejectionCategory.Details>("KotshiJsonAdapter(VerificationRejectionCategory.Details)") {
    private val stringAdapter: JsonAdapter<TranslatedString> = moshi.adapter(com.garsavex.sdk.internal.TranslatedString::class.java)
    private val itemsAdapter: JsonAdapter<List<VerificationRejectionCategory.Details.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, VerificationRejectionCategory.Details.Item::class.java))
    // The index returned by selectName follows this order: 0 title, 1 description, 2 button, 3
    // items, and -1 for any other name.
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "button", "items")

    override fun fromJson(reader: JsonReader): VerificationRejectionCategory.Details? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null yields a null result rather than an error.
            return reader.nextNull<VerificationRejectionCategory.Details>()
        }
        reader.beginObject()
        var title: TranslatedString? = null
        var description: TranslatedString? = null
        var button: TranslatedString? = null
        var items: List<VerificationRejectionCategory.Details.Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> button = stringAdapter.fromJson(reader)
                3 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next hasNext or
                    // selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent and a key whose value is JSON null both leave the field null, so
        // both count as missing; with title and items missing, the message names both fields
        // before the path is appended.
        var resultOrBuilder: StringBuilder? = if (title == null) JsonErrors.appendNullableError(null, "title") else null
        if (description == null) {
            resultOrBuilder = JsonErrors.appendNullableError(resultOrBuilder, "description")
        }
        if (button == null) {
            resultOrBuilder = JsonErrors.appendNullableError(resultOrBuilder, "button")
        }
        if (items == null) {
            resultOrBuilder = JsonErrors.appendNullableError(resultOrBuilder, "items")
        }
        if (resultOrBuilder != null) {
            throw JsonDataException(resultOrBuilder.append(" (at path ").append(reader.getPath()).append(')').toString())
        }
        // These assertions cannot fail, because any null field has already caused the throw above.
        return VerificationRejectionCategory.Details(title!!, description!!, button!!, items!!)
    }

    override fun toJson(writer: JsonWriter, value: VerificationRejectionCategory.Details?) {
        if (value == null) {
            // A null value is written as JSON null, which fromJson reads back as null.
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("button")
        stringAdapter.toJson(writer, value.button)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
