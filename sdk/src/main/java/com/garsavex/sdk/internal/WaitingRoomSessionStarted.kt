/*
 * Defines the waiting_room_session_started event, whose Payload carries one optional delay; the
 * companion's create builds both in one call.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class WaitingRoomSessionStarted(override val payload: WaitingRoomSessionStarted.Payload) : BaseEvent("waiting_room_session_started") {
    // The Json annotation ties delay to the key "delay", and its Long? type lets a payload hold no
    // delay.
    data class Payload(@Json(name = "delay") val delay: Long?) : com.garsavex.sdk.internal.EventPayload {
    }

    companion object {
        /**
         * A null delay stays null in the payload.
         */
        fun create(delay: Long?): com.garsavex.sdk.internal.WaitingRoomSessionStarted {
            return WaitingRoomSessionStarted(Payload(delay = delay))
        }
    }
}
