package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Maps queue info to waiting-room state. Ready info always maps to Missed.
 */
internal class TimerStateProvider(private val repository: WaitingRoomRepository) : ArgsResultMapper<TimerStateProvider.StateArgs, WaitingRoomState> {
    override fun map(args: StateArgs): WaitingRoomState = when (val i = args.info) {
        is WaitingRoomInfo.Queued -> i.toCountdownState()
        is WaitingRoomInfo.Waiting -> i.toElapsedState(args.currentState)
        is WaitingRoomInfo.Ready -> WaitingRoomState.Missed
    }

    private fun Long.minutesToMillis(): Long = TimeUnit.MINUTES.toMillis(this)
    private fun Long.secondsToMillis(): Long = TimeUnit.SECONDS.toMillis(this)

    private fun WaitingRoomInfo.Queued.toCountdownState(): WaitingRoomState.Queue {
        // Here timeLeft is in minutes, floored at 1 so a queued countdown never shows zero. For
        // example, 0 becomes 60000 ms.
        val timeLeftMillis = timeLeft.coerceAtLeast(1).minutesToMillis()
        val queuePosition = queueNumber

        // Floored at 1 to avoid dividing by zero. For example, a total of 10 at position 3 gives
        // 70 percent.
        val totalQueue = repository.getQueuePosition().coerceAtLeast(1)

        // Share of the queue already passed
        val percentageFilled =
            ((totalQueue - queuePosition) * 100.0 / totalQueue).roundToInt()

        return WaitingRoomState.Queue(
            timeLeft = timeLeftMillis,
            timeLeftPretty = timeLeftPretty,
            peopleLeft = queueNumber,
            totalTimeToVerify = totalTimeToVerify,
            progress = percentageFilled
        )
    }

    private fun WaitingRoomInfo.Waiting.toElapsedState(currentState: WaitingRoomState): WaitingRoomState {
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
            timeLeft = timerMillis,
            timeLeftPretty = timerMillis.formatDuration(),
            progress = percentage
        )
    }

    class StateArgs(val currentState: WaitingRoomState, val info: WaitingRoomInfo)
}
