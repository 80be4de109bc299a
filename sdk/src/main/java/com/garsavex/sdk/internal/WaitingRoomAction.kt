/*
 * Actions for the waiting-room flow, each passing a display name to Action. Most are singletons.
 * GoAheadWithoutWaiting puts its error details into its name. StartQueuePolling and
 * StartReadyClock carry a queue or ready state that their names leave out.
 */
package com.garsavex.sdk.internal

internal sealed class WaitingRoomAction(displayName: String) : Action(displayName) {
    class GoAheadWithoutWaiting(
        val hadError: Boolean,
        val error: String? = null,
        val errorCode: Long? = null
    ) : WaitingRoomAction("GoAheadWithoutWaiting[hadError=$hadError, error=$error, errorCode=$errorCode]")

    object InitState : WaitingRoomAction("Init")

    class StartQueuePolling(
        val state: WaitingRoomState.Queue
    ) : WaitingRoomAction("StartQueuePolling")

    class StartReadyClock(
        val state: WaitingRoomState.Ready
    ) : WaitingRoomAction("StartReadyClock")

    object ReadyDeadlineFinished : WaitingRoomAction("ReadyDeadlineFinished")

    object WaitingSkipped : WaitingRoomAction("WaitingSkipped")

    object ClickedContinue : WaitingRoomAction("ClickedContinue")

    object RestartQueue : WaitingRoomAction("RestartQueue")

    object ExitQueue : WaitingRoomAction("ExitQueue")

    object Dispose : WaitingRoomAction("Dispose")
}
