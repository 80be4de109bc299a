package com.garsavex.sdk.internal

internal object VideoStateMapper {

    fun mapToPlaybackState(from: WaitingRoomNetworkModel): CaptureResult {
        return when (from.status) {
            // Absent queue fields default to zero and "0:00".
            WaitingRoomStatus.queued -> CaptureResult.Queued(
                queueEstimatedTime = from.queueEstimatedTime ?: 0,
                queueEstimatedPretty = from.queueEstimatedPretty ?: "0:00",
                queueNumber = from.queueNumber ?: 0,
                deadlineTime = from.deadlineTime ?: 0
            )
            // A ready status becomes Waiting; every other status becomes Ready.
            WaitingRoomStatus.ready -> CaptureResult.Waiting(
                remainingSeconds = from.startDeadline ?: 0L
            )
            else -> CaptureResult.Ready
        }
    }
}
