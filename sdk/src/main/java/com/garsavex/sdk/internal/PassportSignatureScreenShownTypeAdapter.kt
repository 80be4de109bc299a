/*
 * Converts the signature method enum to and from a JSON string, with JSON null mapped to Kotlin
 * null both ways. Reading matches the string by index against a fixed options list, and writing
 * emits the same strings, so values round-trip. An unknown string throws JsonDataException naming
 * the value and path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.PassportSignatureScreenShown.SignatureMethod.CAMERA
import com.garsavex.sdk.internal.PassportSignatureScreenShown.SignatureMethod.MANUAL
import com.squareup.moshi.JsonReader.Token.NULL
import java.io.IOException

internal class PassportSignatureScreenShownTypeAdapter :
  NamedJsonAdapter<PassportSignatureScreenShown.SignatureMethod>(
    "KotshiJsonAdapter(PassportSignatureScreenShown.Type)"
  ) {

  /**
   * Index order matches the when below: 0 is manual, 1 is camera.
   */
  private val options = JsonReader.Options.of("manual", "camera")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PassportSignatureScreenShown.SignatureMethod? {
    return when {
      reader.peek() == NULL -> reader.nextNull()
      else -> when (reader.selectString(options)) {
        // When nothing matches, selectString returns -1 without consuming the value, so the else
        // branch can still read it with nextString for the error message.
        0 -> MANUAL
        1 -> CAMERA
        else -> throw JsonDataException("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.path}")
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PassportSignatureScreenShown.SignatureMethod?) {
    when (value) {
      null -> writer.nullValue()
      // Written strings must match the options list so that values round-trip.
      MANUAL -> writer.value("manual")
      CAMERA -> writer.value("camera")
    }
  }
}
