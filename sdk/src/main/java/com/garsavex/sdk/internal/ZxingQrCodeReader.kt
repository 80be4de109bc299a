/*
 * Decodes a QR code from a luminance frame with ZXing: the buffer is read as a full-frame
 * PlanarYUVLuminanceSource, binarized with HybridBinarizer, then decoded by QRCodeReader, yielding
 * the text or null.
 */
package com.garsavex.sdk.internal

import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class ZxingQrCodeReader : QrCodeReader {
  private val qrReader = QRCodeReader()

  override fun readQrCode(
    luminanceBuffer: ByteArray,
    width: Int,
    height: Int
  ): String? {
    // The crop spans the whole image, from offset 0,0 at full width and height.
    val luminance = PlanarYUVLuminanceSource(luminanceBuffer, width, height, 0, 0, width, height, false)
    val bitmap = BinaryBitmap(HybridBinarizer(luminance))
    // Decode failures such as no code found throw ReaderException, which is logged and turned into
    // a null result.
    return try {
      qrReader.decode(bitmap)?.text
    } catch (e: ReaderException) {
      logger.warn("Cannot read QR code", e)
      null
    }
  }

  companion object {
    private val logger = Logger.create("ZxingQrDetector")
  }
}
