/*
 * Maps a fieldless event between JSON and the single DocumentFrontTakePictureClicked object; the
 * JSON it writes holds only the event's name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentFrontScreenTakePictureClickedAdapter : NamedJsonAdapter<DocumentFrontTakePictureClicked>("KotshiJsonAdapter(DocumentFrontScreenTakePictureClicked)") {
    override fun fromJson(reader: JsonReader): DocumentFrontTakePictureClicked? {
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            // Any object is skipped whole, whatever its keys, and read as the same single
            // instance. A null yields null, and any other token throws with the reader path.
            JsonReader.Token.BEGIN_OBJECT -> reader.skipValue()
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
        return DocumentFrontTakePictureClicked
    }

    override fun toJson(writer: JsonWriter, value: DocumentFrontTakePictureClicked?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("document_front_screen_take_picture_clicked")
        writer.endObject()

    }
}
