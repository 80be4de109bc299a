/*
 * Maps a capture step to a titled barcode feedback text built from the localized strings.
 */
package com.garsavex.sdk.internal

/** Provides feedback texts for each specific barcode capture step. */
internal class BarcodeFeedbackFactory(private val strings: LocalizedStrings) {

    /**
     * Only the driver's license back barcode step is handled; any other step throws
     * IllegalArgumentException.
     */
    fun create(from: CaptureStep) = when(from) {
        CaptureStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK -> createBarcodeFeedback()
        else -> throw IllegalArgumentException("Unexpected Barcode step [$from]")
    }

    private fun createBarcodeFeedback() = TitledText(strings.barcodeFeedbackTitle(), strings.barcodeFeedbackText())
}
