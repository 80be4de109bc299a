package com.garsavex.sdk.internal

/**
 * Declared private, so these values can only be used within this file.
 */
private enum class CaptureType {
    BARCODE,
    DOCUMENT_AND_FACE,
    DOCUMENT_BACK,
    DOCUMENT_FRONT,
    NFC,
    PASSPORT,
    PASSPORT_WITH_SIGNATURE,
    POA,
    PORTRAIT,
    QR_CODE;
}
