package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Maps the server's waiting-room answer to the queue info the waiting room shows: queued (estimate
 * in minutes and the position), ready with a start deadline (seconds left to start), or ready.
 */
internal object QueueStateMapper {
    fun mapToPlaybackState(model: WaitingRoomNetworkModel): WaitingRoomInfo = when {
        model.status == WaitingRoomNetworkModel.Status.queued -> WaitingRoomInfo.Queued(
            timeLeft = TimeUnit.SECONDS.toMinutes(model.queueEstimatedTime ?: 0),
            timeLeftPretty = model.queueEstimatedPretty.orEmpty(),
            queueNumber = model.queueNumber ?: 0,
            totalTimeToVerify = model.deadlineTime ?: 0
        )
        model.isActive() -> WaitingRoomInfo.Waiting(
            model.startDeadline
                ?.let { TimeUnit.MILLISECONDS.toSeconds(it - System.currentTimeMillis()).coerceAtLeast(0) }
                ?: model.deadlineTime!!.toLong()
        )
        else -> WaitingRoomInfo.Ready
    }
}
