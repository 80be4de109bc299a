package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.PassportSignatureScreenShown.PassportSignatureScreenShownType.CAMERA
import com.garsavex.sdk.internal.PassportSignatureScreenShown.PassportSignatureScreenShownType.MANUAL
import com.garsavex.sdk.internal.un.b.NULL
import java.io.IOException

internal class PassportSignatureScreenShownTypeAdapter :
  b50<PassportSignatureScreenShown.PassportSignatureScreenShownType>(
    "KotshiJsonAdapter(PassportSignatureScreenShown.Type)"
  ) {

  /**
   * Index order matches the when below: 0 is manual, 1 is camera.
   */
  private val options = un.a.a("manual", "camera")

  @Throws(IOException::class)
  override fun a(reader: un): PassportSignatureScreenShown.PassportSignatureScreenShownType? {
    return when {
      reader.o() == NULL -> reader.m()
      else -> when (reader.b(options)) {
        0 -> MANUAL
        1 -> CAMERA
        else -> throw pn("Expected one of [manual, camera] but was ${reader.n()} at path ${reader.f()}")
      }
    }
  }

  @Throws(IOException::class)
  override fun a(writer: zn, value: PassportSignatureScreenShown.PassportSignatureScreenShownType?) {
    when (value) {
      null -> writer.j()
      // Written strings must match the options list so that values round-trip.
      MANUAL -> writer.b("manual")
      CAMERA -> writer.b("camera")
    }
  }
}
