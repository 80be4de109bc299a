/*
 * Writes the NfcNotSupportedUseDifferentDocumentClicked singleton as an object whose only field is
 * name. It reads null, or any JSON object, back into that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcNotSupportedUseDifferentDocumentClickedJsonAdapter : NamedJsonAdapter<NfcNotSupportedUseDifferentDocumentClicked>("KotshiJsonAdapter(NfcNotSupportedUseDifferentDocumentClicked)") {
  // The object's contents are skipped unread. A string, number or array at this position throws
  // JsonDataException with the reader path.
  override fun fromJson(reader: JsonReader): NfcNotSupportedUseDifferentDocumentClicked? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); NfcNotSupportedUseDifferentDocumentClicked }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
  }

  override fun toJson(writer: JsonWriter, value: NfcNotSupportedUseDifferentDocumentClicked?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("nfc_not_supported_use_different_document_clicked")
    writer.endObject()
  }


}
