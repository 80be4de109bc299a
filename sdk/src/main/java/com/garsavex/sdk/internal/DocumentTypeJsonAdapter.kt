/*
 * Maps DocumentType enum values to and from JSON strings that spell the constant names in upper
 * case. selectString matches the next string against the options table by index, and any other
 * string fails with JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentTypeJsonAdapter : NamedJsonAdapter<DocumentType>("KotshiJsonAdapter(DocumentType)") {

    /**
     * Indexes 0 to 3 line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID_CARD",
        "DRIVERS_LICENSE",
        "PASSPORT",
        "RESIDENCE_PERMIT")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // On a miss, selectString leaves the string unconsumed, so nextString in the error reads
        // it. For example, "VISA" gives "…but was VISA at path …".
        return when (reader.selectString(options)) {
            0 -> DocumentType.ID_CARD
            1 -> DocumentType.DRIVERS_LICENSE
            2 -> DocumentType.PASSPORT
            3 -> DocumentType.RESIDENCE_PERMIT
            else -> throw JsonDataException("Expected one of [ID_CARD, DRIVERS_LICENSE, PASSPORT, RESIDENCE_PERMIT] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentType?) {
        // A new enum constant needs a branch here and an entry in options.
        when (value) {
            null -> writer.nullValue()
            DocumentType.ID_CARD -> writer.value("ID_CARD")
            DocumentType.DRIVERS_LICENSE -> writer.value("DRIVERS_LICENSE")
            DocumentType.PASSPORT -> writer.value("PASSPORT")
            DocumentType.RESIDENCE_PERMIT -> writer.value("RESIDENCE_PERMIT")
        }
    }

}
