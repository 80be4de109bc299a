/*
 * Lists the capture steps of the verification flow and pairs each with a wire name and the kind of
 * photo it produces. Many steps share one PhotoContext; for example, the passport, driving
 * licence, ID card and residence permit front shots all map to DOCUMENT_FRONT. Because of this, a
 * context on its own does not identify a step. The companion object picks one of the two
 * proof-of-address steps from the feature flags.
 */
package com.garsavex.sdk.internal

/** The name the flow's callers use for [CaptureStep]. */
internal typealias InflowStep = CaptureStep

/**
 * In every entry, displayName repeats the constant's own name. Renaming a constant does not change
 * its string, so the string has to be edited as well.
 */
internal enum class CaptureStep(val displayName: String, val photoContext: PhotoContext) {
    TAKE_PORTRAIT("TAKE_PORTRAIT", PhotoContext.FACE),
    TAKE_UNKNOWN_DOCUMENT_FRONT("TAKE_UNKNOWN_DOCUMENT_FRONT", PhotoContext.DOCUMENT_FRONT),
    TAKE_PHOTO_OF_PASSPORT("TAKE_PHOTO_OF_PASSPORT", PhotoContext.DOCUMENT_FRONT),
    TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE(
        "TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE",
        PhotoContext.DOCUMENT_FRONT_WITH_SIGNATURE
    ),
    TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT(
        "TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT", PhotoContext.DOCUMENT_FRONT
    ),
    TAKE_PHOTO_OF_ID_CARD_FRONT("TAKE_PHOTO_OF_ID_CARD_FRONT", PhotoContext.DOCUMENT_FRONT),
    TAKE_PHOTO_OF_RESIDENCE_PERMIT_FRONT(
        "TAKE_PHOTO_OF_RESIDENCE_PERMIT_FRONT", PhotoContext.DOCUMENT_FRONT
    ),
    TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK("TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK", PhotoContext.DOCUMENT_BACK),
    /**
     * This step shares DOCUMENT_BACK with TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK, so only the step
     * itself tells the two apart.
     */
    TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE(
        "TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE",
        PhotoContext.DOCUMENT_BACK
    ),
    TAKE_PHOTO_OF_ID_CARD_BACK("TAKE_PHOTO_OF_ID_CARD_BACK", PhotoContext.DOCUMENT_BACK),
    TAKE_PHOTO_OF_RESIDENCE_PERMIT_BACK(
        "TAKE_PHOTO_OF_RESIDENCE_PERMIT_BACK", PhotoContext.DOCUMENT_BACK
    ),
    SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK(
        "SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK", PhotoContext.DOCUMENT_BACK_BARCODE
    ),
    SCAN_QRCODE_FRONT("SCAN_QRCODE_FRONT", PhotoContext.DOCUMENT_FRONT_QRCODE),
    SCAN_QRCODE_BACK("SCAN_QRCODE_BACK", PhotoContext.DOCUMENT_BACK_QRCODE),
    SCAN_NFC_OF_MRTD_PASSPORT("SCAN_NFC_OF_MRTD_PASSPORT", PhotoContext.DOCUMENT_NFC),
    TAKE_PORTRAIT_WITH_PASSPORT("TAKE_PORTRAIT_WITH_PASSPORT", PhotoContext.DOCUMENT_AND_FACE),
    TAKE_PORTRAIT_WITH_DRIVERS_LICENSE(
        "TAKE_PORTRAIT_WITH_DRIVERS_LICENSE", PhotoContext.DOCUMENT_AND_FACE
    ),
    TAKE_PORTRAIT_WITH_ID_CARD("TAKE_PORTRAIT_WITH_ID_CARD", PhotoContext.DOCUMENT_AND_FACE),
    TAKE_PORTRAIT_WITH_RESIDENCE_PERMIT(
        "TAKE_PORTRAIT_WITH_RESIDENCE_PERMIT", PhotoContext.DOCUMENT_AND_FACE
    ),
    TAKE_PROOF_OF_ADDRESS_V2("TAKE_PROOF_OF_ADDRESS_V2", PhotoContext.ADDRESS_V2),
    TAKE_PROOF_OF_ADDRESS_WITH_LIVENESS_V2("TAKE_PROOF_OF_ADDRESS_WITH_LIVENESS_V2", PhotoContext.ADDRESS_WITH_LIVENESS_V2);

    companion object {
        /**
         * Returns only one of the two proof-of-address steps and never any other step. For
         * example, proofOfAddressWithLiveness = false gives TAKE_PROOF_OF_ADDRESS_V2.
         */
        fun fromFlags(
            flags: FeatureFlags
        ): CaptureStep {
            return when {
                // The liveness flag is checked first, so when it is true it decides the result on
                // its own.
                flags.proofOfAddressWithLiveness -> TAKE_PROOF_OF_ADDRESS_WITH_LIVENESS_V2
                else -> TAKE_PROOF_OF_ADDRESS_V2
            }
        }
    }
}
