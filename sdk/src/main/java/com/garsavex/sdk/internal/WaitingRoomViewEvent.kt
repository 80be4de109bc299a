/*
 * A sealed set of four stateless singleton events, so a when over them needs no else branch.
 */
package com.garsavex.sdk.internal

internal sealed class WaitingRoomViewEvent {
    object Accepted : WaitingRoomViewEvent()
    object Rejected : WaitingRoomViewEvent()
    object TimedOut : WaitingRoomViewEvent()
    object Cancelled : WaitingRoomViewEvent()
}
