/*
 * Analytics event with a fixed name whose payload holds a nullable reason and a nullable
 * waited-for-feedback flag, serialised by Moshi under snake_case JSON keys; the Factory builds the
 * event from those two values.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class ResubmissionFeedbackScreenShown(override val payload: Payload) : BaseEvent(
    "resubmission_feedback_screen_shown"
) {
    data class Payload(
        @Json(name = "reason") val reason: String?,
        @Json(name = "user_waited_for_feedback") val userWaitedForFeedback: Boolean?,
    ) : EventPayload

    companion object Factory {
        fun create(
            reason: String?,
            userWaitedForFeedback: Boolean?,
        ): ResubmissionFeedbackScreenShown {
            return ResubmissionFeedbackScreenShown(
                payload = Payload(
                    reason = reason,
                    userWaitedForFeedback = userWaitedForFeedback
                )
            )
        }
    }
}
