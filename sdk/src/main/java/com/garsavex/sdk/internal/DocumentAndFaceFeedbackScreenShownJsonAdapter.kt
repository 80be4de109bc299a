/*
 * Writes the singleton event as an object holding only its name. Reading accepts any object, skips
 * its content and returns the singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceFeedbackScreenShownJsonAdapter : NamedJsonAdapter<DocumentAndFaceFeedbackScreenShownEvent>("KotshiJsonAdapter(DocumentAndFaceFeedbackScreenShownEvent)") {
    override fun fromJson(reader: JsonReader): DocumentAndFaceFeedbackScreenShownEvent? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.BEGIN_OBJECT -> {
            reader.skipValue()
            DocumentAndFaceFeedbackScreenShownEvent
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: DocumentAndFaceFeedbackScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("document_and_face_feedback_screen_shown")
        writer.endObject()
    }
}
