/*
 * Closed set of stateless screen phases, each a singleton object so it compares by identity.
 */
package com.garsavex.sdk.internal

internal sealed interface ScreenState {
    object Idle : ScreenState
    object Loading : ScreenState
    object Success : ScreenState
    object Failed : ScreenState
    object Cancelled : ScreenState
    object Retry : ScreenState
}
