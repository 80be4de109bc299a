package com.garsavex.sdk.internal

internal data class WaitingRoomQueueShown(override val payload: Payload) : BaseEvent("waiting_room_queue_shown") {
    data class Payload(val estimatedTimeSeconds: Long?, val queueLength: Long?) : EventPayload
}
