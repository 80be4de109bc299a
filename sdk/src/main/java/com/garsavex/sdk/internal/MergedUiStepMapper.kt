package com.garsavex.sdk.internal

object MergedUiStepMapper {
    fun InflowStep.toMergedUiStep(): MergedUiStep = when (getPhotoContext()) {
        CaptureStep.FACE -> MergedUiStep.SELFIE
        CaptureStep.DOCUMENT_FRONT -> MergedUiStep.DOC
        CaptureStep.DOCUMENT_BACK -> MergedUiStep.DOC_BACK
        CaptureStep.DOCUMENT_AND_FACE -> MergedUiStep.SELFIE_WITH_DOC
        CaptureStep.DOCUMENT_FRONT_WITH_SIGNATURE -> MergedUiStep.PASSPORT_SIGNATURE
        // These capture steps have no merged UI counterpart, and mapping one throws
        // IllegalStateException, so callers must exclude them first.
        CaptureStep.DOCUMENT_NFC,
        CaptureStep.ADDRESS_V2, CaptureStep.ADDRESS_WITH_LIVENESS_V2,
        CaptureStep.DOCUMENT_BACK_BARCODE,
        CaptureStep.DOCUMENT_FRONT_QRCODE, CaptureStep.DOCUMENT_BACK_QRCODE -> error("Invalid step for merged UI")
    }
}
