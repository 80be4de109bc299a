/*
 * Enumerates ten capture kinds, whose ordinals follow this alphabetical declaration order.
 */
package com.garsavex.sdk.internal

internal enum class CaptureType {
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
