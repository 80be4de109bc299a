package com.garsavex.sdk.internal

class ZxingQrCodeReader : QrCodeReader {
  private val qrReader = QrDecoder()

  override fun readQrCode(
    luminanceBuffer: ByteArray,
    width: Int,
    height: Int
  ): String? {
    // The crop spans the whole image, from offset 0,0 at full width and height.
    val luminance = LuminanceImage(luminanceBuffer, width, height, 0, 0, width, height, false)
    val bitmap = BinaryBitmap(hl(luminance))
    return try {
      qrReader.decode(bitmap)?.text
    } catch (e: DecodeException) {
      logger.warn("Cannot read QR code", e)
      null
    }
  }

  companion object {
    private val logger = Logger2.LoggerFactory.createLogger("ZxingQrDetector")
  }
}
