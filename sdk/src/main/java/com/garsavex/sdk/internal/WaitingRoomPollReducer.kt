/*
 * Polls the waiting-room service on a clock tick and turns each answer into a new
 * WaitingRoomState, or into a GoAheadWithoutWaiting action on failure. Each collection of the flow
 * from reduce resets the shared stopFlag, then fetches once per tick until the flag is set. The
 * flag is set by stopPolling from outside, by any state other than Queue and by any error. Polling
 * therefore continues only while the state stays Queue.
 */
package com.garsavex.sdk.internal

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

internal class WaitingRoomPollReducer(
    private val clock: Clock,
    waitingRoomRepository: WaitingRoomRepository,
    private val pollingFreqMillis: Long
) :
    MviReducer<WaitingRoomState>("WaitingRoomPollReducer") {

    private val stateMapper: TimerStateProvider = TimerStateProvider(waitingRoomRepository)
    private val infoFetcher: WaitingRoomInfoFetcher =
        WaitingRoomInfoFetcher(waitingRoomRepository)
    /**
     * Shared by all collections of reduce and checked only when a tick arrives, so a fetch that is
     * already running still finishes and emits.
     */
    val stopFlag: AtomicBoolean = AtomicBoolean(false)

    fun stopPolling() {
        stopFlag.set(true)
    }

    override fun reduce(currState: WaitingRoomState): Flow<ReadyClockAction> {
        return flow {
            // Polling is disabled for intervals below 1 ms
            if (pollingFreqMillis < 1) return@flow

            // Clearing the flag here lets a new collection poll again after an earlier one, or
            // stopPolling, stopped it.
            stopFlag.set(false)

            clock.tick(pollingFreqMillis)
                // Stop polling once the stop flag is set
                .takeWhile { !stopFlag.get() }
                .collect {
                    val result: Result<WaitingRoomInfo> = infoFetcher.fetch()
                    result.onSuccess { info -> emitNextState(this, currState, info) }
                        .onFailure { error -> emitError(this, error as ApiException) }
                }
        }
    }

    private suspend fun emitNextState(
        collector: FlowCollector<ReadyClockAction>,
        currentState: WaitingRoomState,
        info: WaitingRoomInfo
    ) {
        val nextState: WaitingRoomState = stateMapper.map(
            TimerStateProvider.StateArgs(
                currentState,
                info
            )
        )

        LogTags.waitingRoomTag.log("Next view state: $nextState")

        collector.emit(nextState)

        // The flag is set after the emit, so this state is still delivered and the next tick ends
        // the loop.
        if (nextState !is WaitingRoomState.Queue) {
            stopFlag.set(true)
        }
        if (nextState is WaitingRoomState.Ready) {
            collector.emit(WaitingRoomAction.StartReadyClock(nextState))
        }
    }

    private suspend fun emitError(collector: FlowCollector<ReadyClockAction>, error: ApiException) {
        LogTags.waitingRoomTag.log("Error: $error")

        // END current flow
        stopFlag.set(true)

        // A null code stays null.
        val code = error.code?.toLong()
        collector.emit(WaitingRoomAction.GoAheadWithoutWaiting(true, error.message, code))
    }
}
