/*
 * Maps the document-and-face take-picture-clicked singleton to and from JSON. Any JSON object
 * reads back as the singleton, with its fields, including name, skipped unread. JSON null yields
 * null, and other tokens raise JsonDataException naming the token and path. Writing produces
 * {"name": "document_and_face_screen_take_picture_clicked"}, so written output reads back to the
 * same object.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

// Kotshi JsonAdapter for DocumentAndFaceScreenTakePictureClicked
@Suppress("UncheckedCast", "ReplaceArrayOfWithLiteral", "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
internal class DocumentAndFaceTakePictureClickedJsonAdapter : NamedJsonAdapter<DocumentAndFaceScreenTakePictureClicked>("KotshiJsonAdapter(DocumentAndFaceScreenTakePictureClicked)") {
  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): DocumentAndFaceScreenTakePictureClicked? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> {
      reader.skipValue()
      DocumentAndFaceScreenTakePictureClicked
    }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
  }

  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: DocumentAndFaceScreenTakePictureClicked?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("document_and_face_screen_take_picture_clicked")
    writer.endObject()
  }
}
