/*
 * Maps an inflow step's photo context to the merged-UI step that shows it, covering the face,
 * document, selfie-with-document and signature contexts.
 */
package com.garsavex.sdk.internal

internal object MergedUiStepMapper {
    fun InflowStep.toMergedUiStep(): MergedUiStep = when (photoContext) {
        PhotoContext.FACE -> MergedUiStep.SELFIE
        PhotoContext.DOCUMENT_FRONT -> MergedUiStep.DOC
        PhotoContext.DOCUMENT_BACK -> MergedUiStep.DOC_BACK
        PhotoContext.DOCUMENT_AND_FACE -> MergedUiStep.SELFIE_WITH_DOC
        PhotoContext.DOCUMENT_FRONT_WITH_SIGNATURE -> MergedUiStep.PASSPORT_SIGNATURE
        // These contexts have no merged-UI step, so reaching them throws IllegalStateException
        // through error().
        PhotoContext.DOCUMENT_NFC,
        PhotoContext.ADDRESS_V2, PhotoContext.ADDRESS_WITH_LIVENESS_V2,
        PhotoContext.DOCUMENT_BACK_BARCODE,
        PhotoContext.DOCUMENT_FRONT_QRCODE, PhotoContext.DOCUMENT_BACK_QRCODE -> error("Invalid step for merged UI")
    }
}
