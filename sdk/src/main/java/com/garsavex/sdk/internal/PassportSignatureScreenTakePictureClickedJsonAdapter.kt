/*
 * Converts a field-less click event to JSON and back: reading accepts any object and returns the
 * one shared instance, while writing emits only the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureScreenTakePictureClickedJsonAdapter : NamedJsonAdapter<PassportSignatureTakePictureClickedEvent>("KotshiJsonAdapter(PassportSignatureScreenTakePictureClicked)") {
  override fun fromJson(reader: JsonReader): PassportSignatureTakePictureClickedEvent? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      JsonReader.Token.BEGIN_OBJECT -> {
        // Skipping consumes the entire object, so extra keys such as name or payload are ignored.
        reader.skipValue()
        PassportSignatureTakePictureClickedEvent
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value: PassportSignatureTakePictureClickedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("passport_signature_screen_take_picture_clicked")
    writer.endObject()
  }
}
