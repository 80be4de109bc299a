/*
 * An event named "waiting_room_queue_shown" whose payload holds an optional estimated time in
 * seconds and queue length, built through create.
 */
package com.garsavex.sdk.internal

internal data class WaitingRoomQueueShown(override val payload: Payload) : BaseEvent("waiting_room_queue_shown") {
    data class Payload(val estimatedTimeSeconds: Long?, val queueLength: Long?) : EventPayload

    companion object {
        fun create(estimatedTimeSeconds: Long?, queueLength: Long?) = WaitingRoomQueueShown(Payload(estimatedTimeSeconds, queueLength))
    }
}
