/*
 * Drives the waiting room countdown. Given a Ready state, reduce emits a fresh Ready state on each
 * tick, carrying the remaining time, its formatted text and a progress percentage. Once progress
 * leaves 0..99, it sets finished and emits ReadyDeadlineFinished. finish() stops the loop from
 * outside through the shared AtomicBoolean, and each reduce call resets both that flag and the
 * start time.
 */
package com.garsavex.sdk.internal

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

internal class WaitingRoomReadyClockReducer(private val clock: Ticker) :
    MviReducer<WaitingRoomState>("WaitingRoomReadyClockReducer") {

    companion object {
        private val PROGRESS_RANGE = 0..99
    }

    internal val finished = AtomicBoolean(false)
    internal var startTime: Long = clock.now()

    internal fun finish() {
        finished.set(true)
    }

    override fun reduce(currState: WaitingRoomState) = flow {
        finished.set(false)
        startTime = clock.now()

        if (currState is WaitingRoomState.Ready) {
            // Ticks every second until stopped or the deadline has passed
            clock.tick(1000)
                .takeWhile {
                    !finished.get()
                }
                .collect { now ->
                    val totalTime = currState.totalTime
                    val timeLeft = startTime + currState.timeLeft - now
                    val progress = if (timeLeft > 0) {
                        // For example, totalTime 60000 and timeLeft 15000 give 100 - 25 = 75. A
                        // timeLeft under half a percent of totalTime rounds to 100 and ends the
                        // countdown.
                        100 - ((timeLeft * 100F) / totalTime).roundToInt()
                    } else {
                        -1
                    }

                    Loggers.waitingRoomTag.log("Ready clock: start=$startTime, curr=$now, time passed=${now - startTime}, time left=$timeLeft, progress=$progress")
                    if (progress in PROGRESS_RANGE) {
                        val formatted = DurationFormatter.format(timeLeft)
                        emit(WaitingRoomState.Ready(totalTime, timeLeft, formatted, progress))
                    } else {
                        finished.set(true)
                        emit(WaitingRoomAction.ReadyDeadlineFinished)
                    }
                }
        } else {
            // Non-Ready states emit nothing and leave finished set.
            finished.set(true)
        }
    }
}
