package com.garsavex.sdk.internal

internal sealed class QueueState(displayName: String) : Action(displayName) {
    /**
     * hadError is set independently of error and errorCode, which default to null.
     */
    class GoAheadWithoutWaiting(
        val hadError: Boolean,
        val error: String? = null,
        val errorCode: Long? = null
    ) : QueueState("GoAheadWithoutWaiting[hadError=$hadError, error=$error, errorCode=$errorCode]")

    object InitState : QueueState("Init")

    /**
     * Display names leave out the state. These classes keep identity equality, so two instances
     * are never equal.
     */
    class StartQueuePolling(
        val state: WaitingRoomState.Queue
    ) : QueueState("StartQueuePolling")

    class StartReadyClock(
        val state: WaitingRoomState.Ready
    ) : QueueState("StartReadyClock")

    object ReadyDeadlineFinished : QueueState("ReadyDeadlineFinished")

    object WaitingSkipped : QueueState("WaitingSkipped")

    object ClickedContinue : QueueState("ClickedContinue")

    object RestartQueue : QueueState("RestartQueue")

    object ExitQueue : QueueState("ExitQueue")

    object Dispose : QueueState("Dispose")
}
