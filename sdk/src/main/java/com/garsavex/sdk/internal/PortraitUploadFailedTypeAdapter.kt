/*
 * Converts PortraitCaptureMethod to and from the JSON strings "manual" and "camera". Null passes
 * through in both directions. Decoding uses a prebuilt option table, and an unknown string becomes
 * a JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitUploadFailedTypeAdapter() :
    NamedJsonAdapter<PortraitUploadFailed.PortraitCaptureMethod>("KotshiJsonAdapter(PortraitUploadFailed.Type)")
    {
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  override fun fromJson(reader: JsonReader):
      PortraitUploadFailed.PortraitCaptureMethod? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // For "manual", selectString returns 0, which gives MANUAL. For "scan", it returns -1 and does
    // not consume the string.
    return when (reader.selectString(options)) {
        0 -> PortraitUploadFailed.PortraitCaptureMethod.MANUAL
        1 -> PortraitUploadFailed.PortraitCaptureMethod.CAMERA
        else ->  throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.getPath())
      }
  }

  override fun toJson(writer: JsonWriter, value: PortraitUploadFailed.PortraitCaptureMethod?) {
    // Each constant is written as its lowercase string, so fromJson reads back the same constant.
    when (value) {
      null -> writer.nullValue()
      PortraitUploadFailed.PortraitCaptureMethod.MANUAL -> writer.value("manual")
      PortraitUploadFailed.PortraitCaptureMethod.CAMERA -> writer.value("camera")
    }
  }
}
