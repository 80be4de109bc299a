/*
 * Decodes a PDF417 barcode from a grayscale frame with ZXing and returns its text, or null when no
 * code is read.
 */
package com.garsavex.sdk.internal

import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.pdf417.PDF417Reader

class Pdf417Reader : BarcodeReader {
  private val decoder = PDF417Reader()

  override fun readPdf417(luminanceBuffer: ByteArray, width: Int, height: Int): String? {
    // The whole width-by-height buffer is used, with no crop and no horizontal flip.
    val luminanceImage = PlanarYUVLuminanceSource(luminanceBuffer, width, height, 0, 0, width, height, false)
    val binarizer = HybridBinarizer(luminanceImage)
    val bitmap = BinaryBitmap(binarizer)
    return try {
      decoder.decode(bitmap)?.text
    } catch (e: ReaderException) {
      null
    } catch (e: ArrayIndexOutOfBoundsException) {
      null
    }
  }
}
