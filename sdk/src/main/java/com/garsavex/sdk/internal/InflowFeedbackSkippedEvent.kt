/*
 * Analytics event sent when in-flow feedback is skipped automatically, carrying the step and
 * attempt count; analyticsName maps a step's photo context to the step name these events use.
 */
package com.garsavex.sdk.internal

internal data class InflowFeedbackSkippedEvent(override val payload: Payload) : BaseEvent("inflow_feedback_skipped_automatically") {
    data class Payload(val verificationState: Step?, val attempts: Long?) : EventPayload

    companion object {
        /**
         * create requires an attempts count, though Payload itself accepts null.
         */
        fun create(step: Step?, attempts: Long) = InflowFeedbackSkippedEvent(Payload(step, attempts))
    }
}

/** The step as the analytics events name it; an NFC scan has no such name. */
internal fun InflowStep.analyticsName(): Step? = when (photoContext) {
    PhotoContext.FACE -> Step.PORTRAIT
    PhotoContext.DOCUMENT_AND_FACE -> Step.DOCUMENT_AND_FACE
    PhotoContext.DOCUMENT_BACK -> Step.DOCUMENT_BACK
    PhotoContext.DOCUMENT_BACK_BARCODE -> Step.BARCODE
    PhotoContext.DOCUMENT_FRONT_QRCODE, PhotoContext.DOCUMENT_BACK_QRCODE -> Step.QR_CODE
    PhotoContext.ADDRESS_V2, PhotoContext.ADDRESS_WITH_LIVENESS_V2 -> Step.ADDRESS
    // Unlisted contexts fall through: TAKE_PHOTO_OF_PASSPORT maps to PASSPORT and every other step
    // to DOCUMENT_FRONT.
    PhotoContext.DOCUMENT_NFC -> null
    else -> if (this == InflowStep.TAKE_PHOTO_OF_PASSPORT) Step.PASSPORT else Step.DOCUMENT_FRONT
}
