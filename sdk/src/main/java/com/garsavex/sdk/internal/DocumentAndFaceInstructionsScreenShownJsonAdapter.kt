/*
 * Maps an event that has no fields, used as a single object instance, to and from JSON.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceInstructionsScreenShownJsonAdapter : NamedJsonAdapter<DocumentAndFaceInstructionsScreenShownEvent>("KotshiJsonAdapter(DocumentAndFaceInstructionsScreenShown)") {

    override fun fromJson(reader: JsonReader): DocumentAndFaceInstructionsScreenShownEvent? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The whole object is skipped, so its fields, name included, are ignored and the
                // same instance is returned.
                reader.skipValue();
                DocumentAndFaceInstructionsScreenShownEvent
            }
            else -> {
                throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentAndFaceInstructionsScreenShownEvent?) {
        if (value == null) {
            writer.nullValue();
            return
        }

        writer.beginObject();
        writer.name("name")
        // Output is always {"name":"document_and_face_instructions_screen_shown"}, whatever the
        // instance.
        writer.value("document_and_face_instructions_screen_shown");
        writer.endObject()


    }

}
