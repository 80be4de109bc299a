package com.garsavex.sdk.internal

internal object MergedUiStepMapper {
    fun InflowStep.toMergedUiStep(): MergedUiStep = when (photoContext) {
        CaptureStep2.FACE -> MergedUiStep.SELFIE
        CaptureStep2.DOCUMENT_FRONT -> MergedUiStep.DOC
        CaptureStep2.DOCUMENT_BACK -> MergedUiStep.DOC_BACK
        CaptureStep2.DOCUMENT_AND_FACE -> MergedUiStep.SELFIE_WITH_DOC
        CaptureStep2.DOCUMENT_FRONT_WITH_SIGNATURE -> MergedUiStep.PASSPORT_SIGNATURE
        // These capture steps have no merged UI counterpart, and mapping one throws
        // IllegalStateException, so callers must exclude them first.
        CaptureStep2.DOCUMENT_NFC,
        CaptureStep2.ADDRESS_V2, CaptureStep2.ADDRESS_WITH_LIVENESS_V2,
        CaptureStep2.DOCUMENT_BACK_BARCODE,
        CaptureStep2.DOCUMENT_FRONT_QRCODE, CaptureStep2.DOCUMENT_BACK_QRCODE -> error("Invalid step for merged UI")
    }
}
