package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Maps queue info to waiting-room state. Ready info always maps to Missed.
 */
class TimerStateProvider(private val repository: WaitingRoomRepository) : ArgsResultMapper<TimerStateProvider.StateArgs, WaitingRoomState> {
    override fun computeState(args: StateArgs): WaitingRoomState = when (val i = args.info) {
        is QueueState.Queued -> i.toCountdownState()
        is QueueState.Waiting -> i.toElapsedState(args.currentState)
        is QueueState.Ready -> WaitingRoomState.Missed
    }

    private fun Long.minutesToMillis(): Long = TimeUnit.MINUTES.toMillis(this)
    private fun Long.secondsToMillis(): Long = TimeUnit.SECONDS.toMillis(this)

    private fun QueueState.Queued.toCountdownState(): WaitingRoomState.Queue {
        // Here timeLeft is in minutes, floored at 1 so a queued countdown never shows zero. For
        // example, 0 becomes 60000 ms.
        val timeLeftMillis = timeLeft.coerceAtLeast(1).minutesToMillis()
        val queuePosition = queueNumber

        // Floored at 1 to avoid dividing by zero. For example, a total of 10 at position 3 gives
        // 70 percent.
        val totalQueue = repository.totalQueueSize.coerceAtLeast(1)

        // Share of the queue already passed
        val percentageFilled =
            ((totalQueue - queuePosition) * 100.0 / totalQueue).roundToInt()

        return WaitingRoomState.Queue(
            timerMillis = timeLeftMillis,
            timer = timeLeftPretty,
            queueNumber = queueNumber,
            totalQueueTime = totalTimeToVerify,
            percentage = percentageFilled
        )
    }

    private fun QueueState.Waiting.toElapsedState(currentState: WaitingRoomState): WaitingRoomState {
        // Here timeLeft is in seconds, and zero means the slot was missed.
        if (timeLeft == 0L) return WaitingRoomState.Missed
        val timerMillis = timeLeft.secondsToMillis()

        // Check if current state is Ready, if so we want to use already known totalTime when
        // progress is calculated. If not, we are at the start of waiting, so we calculate based
        // on current value
        val totalTimerMillis = when (currentState) {
            is WaitingRoomState.Ready -> currentState.totalTime
            else -> timerMillis
        }

        // A total time of 0 gives no progress
        val percentage = when (totalTimerMillis) {
            // For example, a total of 60000 ms with 15000 ms left gives 100 - 25 = 75.
            0L -> 0
            else -> 100 - (timerMillis * 100.0 / totalTimerMillis).roundToInt()
        }

        return WaitingRoomState.Ready(
            totalTime = totalTimerMillis,
            currentTime = timerMillis,
            timeLeft = timerMillis.formatDuration(),
            percentage = percentage
        )
    }

    class StateArgs(val currentState: WaitingRoomState, val info: QueueState)
}
