/*
 * Defines the event "waiting_decision_continue_clicked". Its payload carries an optional delay and
 * an optional decision status, and each status is serialized under a lowercase JSON name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class WaitingDecisionContinueClicked(override val payload: Payload) : BaseEvent("waiting_decision_continue_clicked") {

    companion object {

        /**
         * Both arguments default to null, so create() gives a payload with neither field set.
         */
        fun create(
            delay: Long? = null,
            status: DecisionStatus? = null
        ): WaitingDecisionContinueClicked {
            return WaitingDecisionContinueClicked(Payload(delay, status))
        }
    }

    data class Payload(
        @Json(name = "delay")
        val delay: Long?,
        @Json(name = "status")
        val status: DecisionStatus?
    ) : EventPayload

    enum class DecisionStatus {
        @Json(name = "timeout")
        TIMEOUT,
        @Json(name = "error")
        ERROR,
        @Json(name = "approved")
        APPROVED,
        @Json(name = "declined")
        DECLINED
    }
}
