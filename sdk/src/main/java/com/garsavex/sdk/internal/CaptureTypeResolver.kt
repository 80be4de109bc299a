/*
 * Both resolve overloads are pure lookups with no state: the step overload maps every capture step
 * to an analytics CaptureType, and the page overload maps a page to a Step context, or to null for
 * any unlisted page.
 */
package com.garsavex.sdk.internal

/** Groups the capture steps and pages by what the analytics events report for them. */
internal object CaptureTypeResolver {
    /**
     * The when has no else branch, so every step value must be listed; a new step won't compile
     * until it is mapped here.
     */
    fun resolve(step: InflowStep): CaptureType = when (step) {
        CaptureStep.TAKE_PORTRAIT -> CaptureType.PORTRAIT
        // All four front-side steps, the unknown-document one included, report DOCUMENT_FRONT, so
        // the type alone doesn't tell these documents apart.
        CaptureStep.TAKE_UNKNOWN_DOCUMENT_FRONT,
        CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT,
        CaptureStep.TAKE_PHOTO_OF_ID_CARD_FRONT,
        CaptureStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_FRONT -> CaptureType.DOCUMENT_FRONT
        CaptureStep.TAKE_PHOTO_OF_PASSPORT -> CaptureType.PASSPORT
        CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE -> CaptureType.PASSPORT_WITH_SIGNATURE
        // The back photo taken after the barcode scan counts as DOCUMENT_BACK like the other
        // backs, while the scan itself is BARCODE.
        CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK,
        CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE,
        CaptureStep.TAKE_PHOTO_OF_ID_CARD_BACK,
        CaptureStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_BACK -> CaptureType.DOCUMENT_BACK
        CaptureStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK -> CaptureType.BARCODE
        // Both QR code sides share one type.
        CaptureStep.SCAN_QRCODE_FRONT, CaptureStep.SCAN_QRCODE_BACK -> CaptureType.QR_CODE
        CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT -> CaptureType.NFC
        // A portrait held with any document reports DOCUMENT_AND_FACE, not PORTRAIT.
        CaptureStep.TAKE_PORTRAIT_WITH_PASSPORT,
        CaptureStep.TAKE_PORTRAIT_WITH_DRIVERS_LICENSE,
        CaptureStep.TAKE_PORTRAIT_WITH_ID_CARD,
        CaptureStep.TAKE_PORTRAIT_WITH_RESIDENCE_PERMIT -> CaptureType.DOCUMENT_AND_FACE
        // Both proof-of-address steps, with or without liveness, report POA.
        CaptureStep.TAKE_PROOF_OF_ADDRESS_V2,
        CaptureStep.TAKE_PROOF_OF_ADDRESS_WITH_LIVENESS_V2 -> CaptureType.POA
    }

    /** The capture context of a page; null for pages that take no picture. */
    fun resolve(page: PageType): Step? = when (page) {
        // The instructions, capture and preview pages of one step share a context, e.g.
        // portrait_preview gives PORTRAIT.
        PageType.portrait_instructions, PageType.portrait, PageType.portrait_preview -> Step.PORTRAIT
        PageType.passport_instructions, PageType.passport, PageType.passport_preview,
        PageType.passport_with_signature -> Step.PASSPORT
        PageType.document_front_instructions, PageType.document_front, PageType.document_front_preview -> Step.DOCUMENT_FRONT
        PageType.document_back_instructions, PageType.document_back, PageType.document_back_preview -> Step.DOCUMENT_BACK
        PageType.document_and_face_instructions, PageType.document_and_face,
        PageType.document_and_face_preview -> Step.DOCUMENT_AND_FACE
        // Only barcode_instructions and barcode are listed, and only qr_code for QR, so any other
        // page reaches else and gets null.
        PageType.barcode_instructions, PageType.barcode -> Step.BARCODE
        PageType.qr_code -> Step.QR_CODE
        PageType.proof_of_address_document, PageType.proof_of_address -> Step.ADDRESS
        else -> null
    }
}
