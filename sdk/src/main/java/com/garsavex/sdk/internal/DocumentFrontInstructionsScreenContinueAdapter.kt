/*
 * Maps the payload-less DocumentFrontInstructionsScreenContinue singleton to and from JSON. Any
 * object is skipped whole and yields the singleton; output is an object holding only the fixed
 * "name".
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentFrontInstructionsScreenContinueAdapter() : NamedJsonAdapter<DocumentFrontInstructionsScreenContinue>("KotshiJsonAdapter(DocumentFrontInstructionsScreenContinue)") {
        override fun fromJson(reader: JsonReader): DocumentFrontInstructionsScreenContinue? {
        // Only the first token is inspected, so object contents (including name) are not
        // validated. Arrays or primitives raise JsonDataException with the path.
        when(reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull() as DocumentFrontInstructionsScreenContinue?
            JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); return DocumentFrontInstructionsScreenContinue }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentFrontInstructionsScreenContinue?) {
        if(value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("name").value("document_front_instructions_screen_continue")
        writer.endObject()
    }
}
