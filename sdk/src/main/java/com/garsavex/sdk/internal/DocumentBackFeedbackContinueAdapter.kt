/*
 * Maps the data-less DocumentBackFeedbackContinue singleton to and from JSON: reading accepts any
 * object and ignores its contents, while writing emits only the "name" tag
 * "document_back_feedback_continue".
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentBackFeedbackContinueAdapter : NamedJsonAdapter<DocumentBackFeedbackContinue>("KotshiJsonAdapter(DocumentBackFeedbackContinue)") {
    override fun fromJson(reader: JsonReader): DocumentBackFeedbackContinue? {
        return when {
            reader.peek() === JsonReader.Token.NULL -> reader.nextNull()
            reader.peek() === JsonReader.Token.BEGIN_OBJECT -> {
                // Skip any data in the object
                reader.skipValue()
                DocumentBackFeedbackContinue
            }
            else -> {
                // Anything other than null or an object, such as a bare string or array, is
                // rejected with its token type and path.
                throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentBackFeedbackContinue?) {
        if (value === null) {
            writer.nullValue()
        } else {
            writer.beginObject()
                    .name("name").value("document_back_feedback_continue")
                    .endObject()
        }
    }
}
