/*
 * Maps the two PoaUploadFailed.Type values to and from the lowercase JSON strings manual and
 * camera. JSON null maps to and from Kotlin null, and any other string fails with the allowed
 * values listed in the message.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PoaUploadFailedTypeJsonAdapter : NamedJsonAdapter<PoaUploadFailed.Type>("KotshiJsonAdapter(PoaUploadFailed.Type)") {
  /**
   * The order here fixes the indices: selectString gives 0 for manual and 1 for camera, matching
   * the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PoaUploadFailed.Type? {
    return if (reader.peek() === JsonReader.Token.NULL) {
      reader.nextNull<PoaUploadFailed.Type>()
    } else {
      // An unmatched string gets -1 and is not consumed, so nextString in the error reads it. For
      // "upload" the message says "but was upload".
      when (reader.selectString(options)) {
        0 -> PoaUploadFailed.Type.MANUAL
        1 -> PoaUploadFailed.Type.CAMERA
        else -> throw JsonDataException(
            "Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.path)
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PoaUploadFailed.Type?) {
    when (value) {
      null -> writer.nullValue()
      PoaUploadFailed.Type.MANUAL -> writer.value("manual")
      PoaUploadFailed.Type.CAMERA -> writer.value("camera")
    }
  }
}
