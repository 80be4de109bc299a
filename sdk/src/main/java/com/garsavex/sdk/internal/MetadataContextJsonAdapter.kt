/*
 * Converts MetadataContext to and from a JSON string by position. The spelled names and the reader
 * options are built in enum order, so an index from selectString and a constant's ordinal point at
 * the same entry.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** Writes a context the way the photo contexts are spelled (PhotoContext): FACE is "face", DOCUMENT_FRONT is "document-front". */
internal class MetadataContextJsonAdapter : NamedJsonAdapter<MetadataContext>("KotshiJsonAdapter(MetadataContext)") {
    // DOCUMENT_BACK_BARCODE becomes "document-back-barcode".
    private val names = MetadataContext.values().map { it.name.lowercase().replace('_', '-') }
    private val options: JsonReader.Options = JsonReader.Options.of(*names.toTypedArray())

    override fun fromJson(reader: JsonReader): MetadataContext? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val index = reader.selectString(options)
        // selectString leaves an unmatched string unread, so nextString reads it for the error
        // message.
        if (index == -1) throw JsonDataException("Expected one of $names but was ${reader.nextString()} at path ${reader.path}")
        return MetadataContext.values()[index]
    }

    override fun toJson(writer: JsonWriter, value: MetadataContext?) {
        // Indexing by ordinal works only because names is built from values() in the same order.
        if (value == null) writer.nullValue() else writer.value(names[value.ordinal])
    }
}
