/*
 * Runs the start-up step of the waiting room as an MVI reducer: it resets the repository, emits
 * Loading, fetches the waiting room info and turns the result into follow-up states and actions.
 * Queued and waiting info are mapped to a view state through TimerStateProvider, and each mapped
 * state is followed by a polling or clock action that drives later updates. Ready info and failed
 * fetches both skip the wait through GoAheadWithoutWaiting.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class WaitingRoomInitReducer(
    waitingRoomRepository: WaitingRoomRepository
): MviReducer<WaitingRoomState>(
    displayName = "WaitingRoomInitReducer"
) {

    private val repository = waitingRoomRepository
    /**
     * Both helpers are built on the same repository instance that reduce resets.
     */
    private val infoReducer = TimerStateProvider(repository)
    private val fetchInfoEffect = WaitingRoomInfoFetcher(repository)

    override fun reduce(currState: WaitingRoomState): Flow<MviModel> {
        return flow {
            // The reset sits inside the flow, so it runs on each collection, before Loading is
            // emitted and before the fetch.
            repository.reset()
            Logger.get().debug("Init from $currState")
            emit(WaitingRoomState.Loading)
            // Success and failure of the result are exclusive, so only one of the two branches
            // emits.
            fetchInfoEffect.fetch().apply {
                if (isSuccess) {
                    emitForInfo(currState, getOrThrow())
                }
                if (isFailure) {
                    emitError(exceptionOrNull() as GarsavexRequestException)
                }
            }
        }
    }

    private suspend fun FlowCollector<MviModel>.emitForInfo(
        currState: WaitingRoomState,
        info: WaitingRoomInfo
    ) {
        when(info) {
            is WaitingRoomInfo.Queued -> {
                // If the mapper yields no state, nothing is emitted and polling never starts.
                val queued = toViewState(currState, info) ?: return
                emit(queued)
                // The state is emitted before the action that carries it, and the cast expects the
                // mapper to return Queue for Queued info.
                emit(WaitingRoomAction.StartQueuePolling(queued as WaitingRoomState.Queue))
            }

            is WaitingRoomInfo.Waiting -> {
                val waiting = toViewState(currState, info) ?: return
                emit(waiting)
                emit(WaitingRoomAction.StartReadyClock(waiting as WaitingRoomState.Ready))
            }

            is WaitingRoomInfo.Ready -> {
                // Ready info proceeds at once with hadError false, and no view state is emitted.
                emit(WaitingRoomAction.GoAheadWithoutWaiting(false))
            }
        }
    }

    private suspend fun FlowCollector<MviModel>.emitError(error: GarsavexRequestException) {
        // The request error's message and code are passed on, and the code is widened to Long; a
        // null code stays null.
        emit(
            WaitingRoomAction.GoAheadWithoutWaiting(
            hadError = true,
            error = error.message,
            errorCode = error.code?.toLong()
        )
        )
    }

    private fun toViewState(
        currentState: WaitingRoomState,
        waitingRoomInfo: WaitingRoomInfo
    ): WaitingRoomState? {
        return infoReducer.map(
            TimerStateProvider.StateArgs(
                currentState = currentState,
                info = waitingRoomInfo
            )
        )
    }
}
