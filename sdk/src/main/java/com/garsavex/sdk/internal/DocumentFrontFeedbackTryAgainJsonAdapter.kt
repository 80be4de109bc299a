/*
 * Maps a field-less event object to and from JSON.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentFrontFeedbackTryAgainJsonAdapter : NamedJsonAdapter<DocumentFrontFeedbackTryAgain>("KotshiJsonAdapter(DocumentFrontFeedbackTryAgain)") {

    override fun fromJson(reader: JsonReader): DocumentFrontFeedbackTryAgain? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // Any object is accepted and discarded whole; only its being an object is checked.
                reader.skipValue();
                DocumentFrontFeedbackTryAgain
            }
            else -> {
                // Strings, arrays and other non-object tokens are rejected with the reader's path.
                throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentFrontFeedbackTryAgain?) {
        if (value == null) {
            writer.nullValue();
            return
        }

        writer.beginObject();
        writer.name("name")
        // Only the name tag is written, so every instance serializes identically.
        writer.value("document_front_feedback_try_again");
        writer.endObject()


    }

}
