package com.garsavex.sdk.internal

/**
 * Reads and writes the single PassportScreenTakePictureClicked object. Only null or an object is
 * accepted as input.
 */
class PassportScreenTakePictureClickedAdapter() : 
    JsonAdapterBase<PassportScreenTakePictureClicked>("KotshiJsonAdapter(PassportScreenTakePictureClicked)") {
    
    

    public override fun fromJson(reader: JsonReader): PassportScreenTakePictureClicked? = when (reader.peek()) {
        JsonToken.NULL -> reader.nextNull<PassportScreenTakePictureClicked>()
        JsonToken.BEGIN_OBJECT -> {
            // The object's contents are dropped whole, so extra fields never cause an error.
            reader.skipValue()
            PassportScreenTakePictureClicked
        }
        else -> throw SdkRuntimeException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
    }

    public override fun toJson(writer: JsonWriter, value: PassportScreenTakePictureClicked?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // The name is the only field written, and it acts as the type marker.
            writer.name("name").value("passport_screen_take_picture_clicked")

            writer.endObject()
        }
    }

}
