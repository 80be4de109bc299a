package com.garsavex.sdk.internal

/**
 * Writes the singleton event as an object that holds only its name.
 */
internal class DocumentBackScreenTakePictureClickedAdapter : JsonAdapterBase<DocumentBackScreenTakePictureClicked>("KotshiJsonAdapter(DocumentBackScreenTakePictureClicked)") {
                        
    override fun fromJson(reader: JsonReader): DocumentBackScreenTakePictureClicked? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<DocumentBackScreenTakePictureClicked>()
            JsonReader.Token.BEGIN_OBJECT -> {
            
                // Consumes the whole object, whatever fields it has, and returns the singleton;
                // any other token type throws.
                reader.skipValue()
                DocumentBackScreenTakePictureClicked
            }
            else -> throw SdkRuntimeException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentBackScreenTakePictureClicked?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("document_back_screen_take_picture_clicked")
            writer.endObject()
        }
    }
}
