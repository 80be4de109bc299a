/*
 * Maps the field-less DocumentBackInstructionsContinueEvent singleton to JSON: reading accepts any
 * object and discards its contents, and writing emits an object holding only the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token as JsonToken

internal class DocumentBackInstructionsScreenContinueJsonAdapter : NamedJsonAdapter<DocumentBackInstructionsContinueEvent>("KotshiJsonAdapter(DocumentBackInstructionsScreenContinue)") {
    override fun fromJson(reader: JsonReader): DocumentBackInstructionsContinueEvent? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<DocumentBackInstructionsContinueEvent>()

        // Rejects arrays, strings and other non-object tokens, naming the token and the path in
        // the error.
        if (reader.peek() !== JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        // Consumes the whole object, nested values included, so the reader moves past it.
        reader.skipValue()
        return DocumentBackInstructionsContinueEvent
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DocumentBackInstructionsContinueEvent?,
    ) {
        if (value_ == null) {
            writer.nullValue()
            return
        }

        writer.run {
            beginObject()
            name("name")
                .value("document_back_instructions_screen_continue")
            endObject()
        }
    }
}
