/*
 * Event named waiting_room_ready_timeout_exit whose payload holds an optional delay, serialized
 * under the JSON key "delay". The factory wraps a delay value into the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class WaitingRoomReadyTimeoutExit(override val payload: Payload) :
    BaseEvent("waiting_room_ready_timeout_exit") {

    data class Payload(
        @Json(name = "delay")
        val delay: Long?,
    ) : EventPayload

    companion object Factory {
        fun create(delay: Long?) = WaitingRoomReadyTimeoutExit(
            payload = Payload(
                delay = delay
            )
        )
    }
}
