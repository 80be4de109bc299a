package com.garsavex.sdk.internal

internal data class InflowFeedbackSkippedEvent(override val payload: Payload) : BaseEvent("inflow_feedback_skipped_automatically") {
    data class Payload(val verificationState: Step?, val attempts: Long?) : EventPayload
}
