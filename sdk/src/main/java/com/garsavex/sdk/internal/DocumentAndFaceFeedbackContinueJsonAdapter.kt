/*
 * Maps a JSON object to DocumentAndFaceFeedbackContinueEvent and back; the event carries no data,
 * so reading only checks that an object is present and writing emits just the "name" tag.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceFeedbackContinueJsonAdapter :
    NamedJsonAdapter<DocumentAndFaceFeedbackContinueEvent>("KotshiJsonAdapter(DocumentAndFaceFeedbackContinue)") {
    override fun fromJson(reader: JsonReader): DocumentAndFaceFeedbackContinueEvent? {
        return when (reader.peek()) {
          JsonReader.Token.NULL -> reader.nextNull()
          JsonReader.Token.BEGIN_OBJECT -> {
            // Consumes the whole object, including any "name" or other keys, without checking
            // them, and leaves the reader positioned after it.
            reader.skipValue()

            DocumentAndFaceFeedbackContinueEvent
          }
          else ->
            throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " +
                reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentAndFaceFeedbackContinueEvent?) {
        if (value == null) {
          writer.nullValue()
          return
        }

        writer.beginObject()
        // The fixed event name is the only content written, since the event has no fields.
        writer.name("name")
        writer.value("document_and_face_feedback_continue")
        writer.endObject()
    }
}
