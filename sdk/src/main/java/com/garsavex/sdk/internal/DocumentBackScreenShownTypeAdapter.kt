/*
 * Converts the capture type to and from the JSON strings "manual" and "camera". JSON null becomes
 * a Kotlin null, and a Kotlin null is written as JSON null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentBackScreenShownTypeAdapter() : NamedJsonAdapter<DocumentBackScreenShownEvent.Type>("KotshiJsonAdapter(DocumentBackScreenShown.Type)") {
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  override fun fromJson(reader: JsonReader): DocumentBackScreenShownEvent.Type? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // If the string does not match, selectString returns -1 and does not consume it, so nextString
    // can still read it for the error message. Matching is exact, so "Manual" fails.
    return when (reader.selectString(options)) {
        0 -> DocumentBackScreenShownEvent.Type.MANUAL
        1 -> DocumentBackScreenShownEvent.Type.CAMERA
        else ->  throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.getPath())
      }
  }

  override fun toJson(writer: JsonWriter, value: DocumentBackScreenShownEvent.Type?) {
    when (value) {
      null -> writer.nullValue()
      DocumentBackScreenShownEvent.Type.MANUAL -> writer.value("manual")
      DocumentBackScreenShownEvent.Type.CAMERA -> writer.value("camera")
    }
  }
}
