package com.garsavex.sdk.internal

internal interface BarcodeReader {

    /**
     * @param luminanceBuffer the luminance (Y) plane of the image
     * @param width the width of the image
     * @param height the height of the image
     */
    fun readPdf417(luminanceBuffer: ByteArray, width: Int, height: Int): String?

    companion object ReaderHolder {
        // Replaces the default reader for all later reads until set again.
        private var customReader: BarcodeReader? = null

        // Falls back to a new Pdf417Reader when no reader has been set
        var reader: BarcodeReader
            get() = customReader ?: Pdf417Reader()
            set(value) {
                customReader = value
            }

        fun create(): BarcodeReader = reader
    }
}
