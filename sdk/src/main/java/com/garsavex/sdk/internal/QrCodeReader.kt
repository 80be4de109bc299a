package com.garsavex.sdk.internal

internal interface QrCodeReader {

    /**
     * @param luminanceBuffer the luminance (Y) plane of the image
     * @return the decoded text, or null when no QR code was read
     */
    fun readQrCode(luminanceBuffer: ByteArray, width: Int, height: Int): String?
}
