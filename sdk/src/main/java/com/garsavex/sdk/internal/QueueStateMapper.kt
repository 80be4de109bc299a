package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Maps the server's waiting-room answer to the queue info the waiting room shows: queued (estimate
 * in minutes and the position), ready with a start deadline (seconds left to start), or ready.
 */
internal object QueueStateMapper {
    fun mapToPlaybackState(model: WaitingRoomNetworkModel): QueueState2 = when {
        model.status == WaitingRoomNetworkModel.Status.queued -> QueueState2.Queued(
            timeLeft = TimeUnit.SECONDS.toMinutes(model.queueEstimatedTime ?: 0),
            timeLeftPretty = model.queueEstimatedPretty.orEmpty(),
            queueNumber = model.queueNumber ?: 0,
            totalTimeToVerify = model.deadlineTime ?: 0
        )
        model.isActive() -> QueueState2.Waiting(
            model.startDeadline
                ?.let { TimeUnit.MILLISECONDS.toSeconds(it - System.currentTimeMillis()).coerceAtLeast(0) }
                ?: model.deadlineTime!!.toLong()
        )
        else -> QueueState2.Ready
    }
}
