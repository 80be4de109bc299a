package com.garsavex.sdk.internal

internal data class InflowFeedbackSkippedEvent(override val payload: Payload) : BaseEvent("inflow_feedback_skipped_automatically") {
    data class Payload(val verificationState: Step?, val attempts: Long?) : EventPayload

    companion object {
        fun create(step: Step?, attempts: Long) = InflowFeedbackSkippedEvent(Payload(step, attempts))
    }
}

/** The step as the analytics events name it; an NFC scan has no such name. */
internal fun InflowStep.analyticsName(): Step? = when (photoContext) {
    CaptureStep2.FACE -> Step.PORTRAIT
    CaptureStep2.DOCUMENT_AND_FACE -> Step.DOCUMENT_AND_FACE
    CaptureStep2.DOCUMENT_BACK -> Step.DOCUMENT_BACK
    CaptureStep2.DOCUMENT_BACK_BARCODE -> Step.BARCODE
    CaptureStep2.DOCUMENT_FRONT_QRCODE, CaptureStep2.DOCUMENT_BACK_QRCODE -> Step.QR_CODE
    CaptureStep2.ADDRESS_V2, CaptureStep2.ADDRESS_WITH_LIVENESS_V2 -> Step.ADDRESS
    CaptureStep2.DOCUMENT_NFC -> null
    else -> if (this == InflowStep.TAKE_PHOTO_OF_PASSPORT) Step.PASSPORT else Step.DOCUMENT_FRONT
}
