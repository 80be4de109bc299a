/*
 * Converts a waiting room network model into WaitingRoomInfo by status: queued gives Queued, ready
 * gives Waiting with startDeadline as remainingSeconds, and any other status gives Ready.
 */
package com.garsavex.sdk.internal

internal object VideoStateMapper {

    fun mapToPlaybackState(from: WaitingRoomNetworkModel): WaitingRoomInfo {
        return when (from.status) {
            // Missing fields default to zero, and the pretty time defaults to 0:00.
            WaitingRoomStatus.queued -> WaitingRoomInfo.Queued(
                queueEstimatedTime = from.queueEstimatedTime ?: 0,
                queueEstimatedPretty = from.queueEstimatedPretty ?: "0:00",
                queueNumber = from.queueNumber ?: 0,
                deadlineTime = from.deadlineTime ?: 0
            )
            WaitingRoomStatus.ready -> WaitingRoomInfo.Waiting(
                remainingSeconds = from.startDeadline ?: 0L
            )
            else -> WaitingRoomInfo.Ready
        }
    }
}
