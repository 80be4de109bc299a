/*
 * Maps the two upload-failure types to the lowercase strings manual and camera and back. Matching
 * on read is exact, so any other string, including a differently cased one, throws
 * JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportSignatureUploadFailedTypeJsonAdapter : NamedJsonAdapter<PassportSignatureUploadFailed.Type>("KotshiJsonAdapter(PassportSignatureUploadFailed.Type)") {
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PassportSignatureUploadFailed.Type? = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Nothing>() else {
    when (reader.selectString(options)) {
      0 -> PassportSignatureUploadFailed.Type.MANUAL
      1 -> PassportSignatureUploadFailed.Type.CAMERA
      else -> {
        // selectString does not consume an unmatched value, so nextString reads it for the
        // message; for "MANUAL" the message shows MANUAL.
        throw JsonDataException("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.path}")
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PassportSignatureUploadFailed.Type?) {
    when (value) {
      null -> writer.nullValue()
      PassportSignatureUploadFailed.Type.MANUAL -> writer.value("manual")
      PassportSignatureUploadFailed.Type.CAMERA -> writer.value("camera")
    }
  }
}
