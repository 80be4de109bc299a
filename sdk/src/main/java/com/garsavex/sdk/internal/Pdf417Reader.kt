package com.garsavex.sdk.internal

class Pdf417Reader : BarcodeReader {
  private val decoder = z80()

  override fun readPdf417(luminanceBuffer: ByteArray, width: Int, height: Int): String? {
    val luminanceImage = ra0(luminanceBuffer, width, height, 0, 0, width, height, false)
    val binarizer = hl(luminanceImage)
    val bitmap = p6(binarizer)
    // Both caught failures return null, so null only means no text was decoded. Any other
    // exception still propagates.
    return try {
      decoder.a(bitmap)?.a()
    } catch (e: xc0) {
      null
    } catch (e: ArrayIndexOutOfBoundsException) {
      null
    }
  }
}
