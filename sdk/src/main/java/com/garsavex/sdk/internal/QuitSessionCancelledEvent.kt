/*
 * A payload-free event named quit_session_cancelled, shared as one instance.
 */
package com.garsavex.sdk.internal

internal object QuitSessionCancelledEvent : BaseEvent("quit_session_cancelled")
