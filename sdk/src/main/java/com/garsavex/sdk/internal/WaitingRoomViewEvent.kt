package com.garsavex.sdk.internal

/**
 * No outcome carries data, so each case is a singleton.
 */
internal sealed class Outcome2 {
    object Accepted : Outcome2()
    object Rejected : Outcome2()
    object TimedOut : Outcome2()
    object Cancelled : Outcome2()
}
