/*
 * Maps PassportUploadFailedEvent.Type to and from the strings "manual" and "camera". JSON null and
 * Kotlin null map to each other. Any other string is rejected.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportUploadFailedTypeAdapter() :
    NamedJsonAdapter<PassportUploadFailedEvent.Type>("KotshiJsonAdapter(PassportUploadFailed.Type)")
    {
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  override fun fromJson(reader: JsonReader): PassportUploadFailedEvent.Type? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // Index 0 is "manual" and index 1 is "camera", in the order the options were built. For
    // example, "camera" returns CAMERA.
    return when (reader.selectString(options)) {
        0 -> PassportUploadFailedEvent.Type.MANUAL
        1 -> PassportUploadFailedEvent.Type.CAMERA
        else ->  throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.getPath())
      }
  }

  override fun toJson(writer: JsonWriter, value: PassportUploadFailedEvent.Type?) {
    when (value) {
      null -> writer.nullValue()
      PassportUploadFailedEvent.Type.MANUAL -> writer.value("manual")
      PassportUploadFailedEvent.Type.CAMERA -> writer.value("camera")
    }
  }
}
