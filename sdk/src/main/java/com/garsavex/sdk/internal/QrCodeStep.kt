package com.garsavex.sdk.internal

/**
 * A QR-code scan step of the document, on its front or back.
 */
internal data class QrCodeStep(val enabled: Boolean, val side: QrCodeSide) {
    enum class QrCodeSide { FRONT, BACK }
}
