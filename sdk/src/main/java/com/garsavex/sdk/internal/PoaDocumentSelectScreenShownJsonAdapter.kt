/*
 * Encodes the PoaDocumentSelectScreenShownEvent singleton as an object with a fixed name field. It
 * decodes null, or any object, back into that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaDocumentSelectScreenShownJsonAdapter : NamedJsonAdapter<PoaDocumentSelectScreenShownEvent>("KotshiJsonAdapter(PoaDocumentSelectScreenShown)") {
  // Nothing inside the object is read, so an extra field or a different name still decodes;
  // arrays, strings and numbers throw.
  override fun fromJson(reader: JsonReader): PoaDocumentSelectScreenShownEvent? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); PoaDocumentSelectScreenShownEvent }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
  }

  override fun toJson(writer: JsonWriter, value: PoaDocumentSelectScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("poa_document_select_screen_shown")
    writer.endObject()
  }


}
