/*
 * Maps each capture kind to its main context name, an optional video metadata context, a resolver
 * for the liveness context, and whether face detection runs, which only FACE and DOCUMENT_AND_FACE
 * turn on.
 */
package com.garsavex.sdk.internal

internal enum class PhotoContext(
    val mainContext: String,
    val videoContext: MetadataContext? = null,
    // By default the liveness context is the main context without its "-pre" suffix, unless the flag turns it off
    val livenessContext: (FeatureFlags) -> String? = { featureFlags ->
        if (featureFlags.isLivenessContextDisabled()) {
            null
        } else {
            // For example FACE turns "face-pre" into "face"; the QR code entries have no such
            // suffix, so their name comes back unchanged.
            mainContext.removeSuffix("-pre")
        }
    },
    val useFaceDetection: Boolean = false
) {
    FACE("face-pre", MetadataContext.FACE, useFaceDetection = true),
    DOCUMENT_FRONT("document-front-pre", MetadataContext.DOCUMENT_FRONT),
    DOCUMENT_BACK("document-back-pre", MetadataContext.DOCUMENT_BACK),
    DOCUMENT_AND_FACE("document-and-face-pre", MetadataContext.DOCUMENT_AND_FACE, useFaceDetection = true),
    DOCUMENT_FRONT_WITH_SIGNATURE("document-front-with-signature-pre", MetadataContext.DOCUMENT_FRONT_WITH_SIGNATURE),
    DOCUMENT_BACK_BARCODE("document-back-barcode", MetadataContext.DOCUMENT_BACK_BARCODE, { null }),
    DOCUMENT_NFC("document-nfc", livenessContext = { null }),
    DOCUMENT_FRONT_QRCODE("document-front-qrcode", videoContext = MetadataContext.DOCUMENT_FRONT_QRCODE),
    DOCUMENT_BACK_QRCODE("document-back-qrcode", videoContext = MetadataContext.DOCUMENT_BACK_QRCODE),
    ADDRESS_V2("document-front", livenessContext = { null }),
    ADDRESS_WITH_LIVENESS_V2("document-front-pre", livenessContext = { "document-front" })
}
