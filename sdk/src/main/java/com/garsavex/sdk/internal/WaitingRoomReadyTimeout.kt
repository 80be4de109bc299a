/*
 * An analytics event named waiting_room_ready_timeout that carries an optional delay. Equality,
 * hash and text form use only the payload, so two events with the same delay are equal.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomReadyTimeout(override val payload: Payload) :
    BarcodeAnalyticsEvent("waiting_room_ready_timeout") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingRoomReadyTimeout) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    internal data class Payload(
        @param:Json(name = "delay") val delay: Long?,
    ) : EventPayload

    companion object {
        /**
         * The delay may be null and is wrapped unchanged in a new Payload.
         */
        fun create(delay: Long?): WaitingRoomReadyTimeout {
            return WaitingRoomReadyTimeout(Payload(delay))
        }
    }

    override fun toString(): String {
        return "WaitingRoomReadyTimeout(payload=$payload)"
    }
}
