/*
 * Presenter for the waiting-room screen that reacts to each WaitingRoomAction from actions. It may
 * render a WaitingRoomState, run one of three reducers, emit IntroEvent effects and send timing
 * events to analytics. Queue time is measured from queueEnteredAt with queueClock, and
 * incomingQueueUpdate resets that start point. Specific actions stop the ready timer and the
 * poller, and Dispose stops both.
 */
package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Turns WaitingRoomAction actions into WaitingRoomState updates and IntroEvent side effects, and reports
 * queue timings to analytics. queueClock times the queue; readyClock and pollClock drive the ready
 * timer and the poller.
 */
internal class WaitingRoomViewModel(
    scope: CoroutineScope,
    private val waitingRoomRepository: WaitingRoomRepository,
    private val queueClock: Ticker,
    readyClock: Ticker,
    private val pollClock: Ticker,
    private val analytics: Analytics
) : BaseMviPresenter<WaitingRoomState, WaitingRoomAction, IntroEvent>(scope) {

    /**
     * applyState writes only this field. stateFlow is exposed separately through mutableState.
     */
    override var currentState: WaitingRoomState = WaitingRoomState.Loading

    private val stateFlow = MutableStateFlow(currentState)

    override val mutableState: MutableStateFlow<WaitingRoomState>
        get() = stateFlow

    override val state: StateFlow<WaitingRoomState> by lazy(LazyThreadSafetyMode.NONE) { stateFlow.asStateFlow() }

    override fun applyState(viewState: WaitingRoomState) {
        currentState = viewState
    }

    /**
     * Set at construction and moved forward by incomingQueueUpdate, so elapsed times before the
     * first queue update count from creation.
     */
    private var queueEnteredAt: Long = queueClock.now()

    // Collection starts before the reducers below are assigned
    init {
        actions
            .onEach { action ->
                when {
                    action == WaitingRoomAction.InitState -> reduce(initReducer)

                    // The queue state is rendered and the clock reset before polling begins, so
                    // later elapsed times count from this update.
                    action is WaitingRoomAction.StartQueuePolling -> {
                        incomingQueueUpdate(action.state)
                        reduce(poller)
                    }

                    action == WaitingRoomAction.RestartQueue -> {
                        // Elapsed time is read before the restart. queueEnteredAt is not reset
                        // here, only by the next queue update.
                        analytics.sendEvent(StepResultFactory.createDelayForStep(queueElapsedMillis))
                        render(WaitingRoomState.Loading)
                        reduce(initReducer)
                    }

                    action is WaitingRoomAction.StartReadyClock -> {
                        // Polling stops in both branches. A timeLeft of zero still starts the
                        // ready timer; only a negative value goes straight to the intro.
                        poller.stopPolling()
                        if (action.state.timeLeft >= 0) {
                            render(action.state)
                            analytics.sendEvent(StepResultFactory.createDelayForCapture(queueElapsedMillis))
                            reduce(readyTimer)
                        } else {
                            emitEffect(IntroEvent.ContinueToIntro)
                        }
                    }

                    action is WaitingRoomAction.GoAheadWithoutWaiting -> {
                        // The error status is sent only when hadError is set, but the effect is
                        // emitted either way.
                        if (action.hadError) {
                            analytics.sendEvent(
                                StepResultFactory.createErrorStatus(
                                    action.error,
                                    action.errorCode
                                )
                            )
                        }
                        emitEffect(IntroEvent.ContinueToIntro)
                    }

                    action == WaitingRoomAction.ReadyDeadlineFinished -> {
                        analytics.sendEvent(StepResultFactory.createDelayForSelfie(queueElapsedMillis))
                        render(WaitingRoomState.Missed)
                    }

                    // Unlike ClickedContinue, skipping sends no timing event before finishing the
                    // timer.
                    action == WaitingRoomAction.WaitingSkipped -> {
                        readyTimer.finish()
                        emitEffect(IntroEvent.ContinueToIntro)
                    }

                    action == WaitingRoomAction.ClickedContinue -> {
                        analytics.sendEvent(StepResultFactory.createDelayInSeconds(queueElapsedMillis))
                        readyTimer.finish()
                        emitEffect(IntroEvent.ContinueToIntro)
                    }

                    action == WaitingRoomAction.ExitQueue -> {
                        analytics.sendEvent(StepResultFactory.createDelayForDocument(queueElapsedMillis))
                        emitEffect(IntroEvent.Exit)
                    }

                    // If poller was never used, accessing it here builds it, which calls
                    // waitingRoomRepository.getWaitTime().
                    action == WaitingRoomAction.Dispose -> {
                        readyTimer.finish()
                        poller.stopPolling()
                    }
                }
            }
            .launchIn(scope)
    }

    private val initReducer = WaitingRoomInitReducer(waitingRoomRepository)
    private val readyTimer = WaitingRoomReadyClockReducer(readyClock)
    /**
     * Built on first access, so getWaitTime() is read at that point rather than at construction.
     */
    private val poller by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WaitingRoomPollReducer(
            pollClock,
            waitingRoomRepository,
            waitingRoomRepository.getWaitTime()
        )
    }

    /**
     * Example: entered at 5000 and now at 12500 gives 7500 ms.
     */
    private val queueElapsedMillis get() = queueClock.now() - queueEnteredAt

    private fun incomingQueueUpdate(queueState: WaitingRoomState.Queue) {
        render(queueState)
        queueEnteredAt = queueClock.now()
        // timeLeft is in milliseconds and is truncated to whole seconds, so 90500 becomes 90.
        analytics.sendEvent(
            StepResultFactory.createQueueEstimate(
                TimeUnit.MILLISECONDS.toSeconds(queueState.timeLeft),
                queueState.peopleLeft.toLong()
            )
        )
    }
}
