/*
 * Event named decision_received whose payload holds a nullable decision string, serialized under
 * the key decision.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class DecisionReceived(override val payload: Payload) : BaseEvent("decision_received") {
    data class Payload(@Json(name = "decision") val decision: String?) : EventPayload

    companion object {
        fun create(decision: String?) = DecisionReceived(Payload(decision))
    }
}
