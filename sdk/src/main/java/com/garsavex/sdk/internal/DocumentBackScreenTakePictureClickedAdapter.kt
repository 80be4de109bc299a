/*
 * Moshi adapter for the DocumentBackScreenTakePictureClickedEvent singleton. Reading accepts null
 * or any object, discards the object's contents and returns the single instance. Writing produces
 * an object holding only a fixed name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentBackScreenTakePictureClickedAdapter : NamedJsonAdapter<DocumentBackScreenTakePictureClickedEvent>("KotshiJsonAdapter(DocumentBackScreenTakePictureClicked)") {
                        
    override fun fromJson(reader: JsonReader): DocumentBackScreenTakePictureClickedEvent? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<DocumentBackScreenTakePictureClickedEvent>()
            JsonReader.Token.BEGIN_OBJECT -> {
            
                // The whole object is skipped unread, so all of its fields are ignored, including
                // name.
                reader.skipValue()
                DocumentBackScreenTakePictureClickedEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentBackScreenTakePictureClickedEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("document_back_screen_take_picture_clicked")
            writer.endObject()
        }
    }
}
