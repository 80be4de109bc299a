package com.garsavex.sdk.internal

internal class DocumentBackScreenShownTypeAdapter() : NamedJsonAdapter<DocumentBackScreenShown.Type>("KotshiJsonAdapter(DocumentBackScreenShown.Type)") {
  /**
   * The order of these strings sets indexes 0 and 1 in the when below; swapping them would swap
   * MANUAL and CAMERA.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  override fun fromJson(reader: JsonReader): DocumentBackScreenShown.Type? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // selectString leaves an unmatched string unread, so the error branch can still read it for
    // the message.
    return when (reader.selectString(options)) {
        0 -> DocumentBackScreenShown.Type.MANUAL
        1 -> DocumentBackScreenShown.Type.CAMERA
        else ->  throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.getPath())
      }
  }

  override fun toJson(writer: JsonWriter, value: DocumentBackScreenShown.Type?) {
    when (value) {
      null -> writer.nullValue()
      DocumentBackScreenShown.Type.MANUAL -> writer.value("manual")
      DocumentBackScreenShown.Type.CAMERA -> writer.value("camera")
    }
  }
}
