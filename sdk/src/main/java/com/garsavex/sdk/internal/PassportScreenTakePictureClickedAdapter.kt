/*
 * Serializes PassportPhotoClickedEvent as an object that carries only a constant name string. On
 * reading, it discards whatever the object holds.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Reads and writes the single PassportPhotoClickedEvent object. Only null or an object is
 * accepted as input.
 */
internal class PassportScreenTakePictureClickedAdapter() : 
    NamedJsonAdapter<PassportPhotoClickedEvent>("KotshiJsonAdapter(PassportScreenTakePictureClicked)") {
    
    

    // Any other token, such as a string or an array, throws JsonDataException naming the token and
    // the path.
    public override fun fromJson(reader: JsonReader): PassportPhotoClickedEvent? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<PassportPhotoClickedEvent>()
        JsonReader.Token.BEGIN_OBJECT -> {
            // Nothing inside the object is validated, so an object with a different name still
            // yields this event.
            reader.skipValue()
            PassportPhotoClickedEvent
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
    }

    public override fun toJson(writer: JsonWriter, value: PassportPhotoClickedEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("passport_screen_take_picture_clicked")

            writer.endObject()
        }
    }

}
