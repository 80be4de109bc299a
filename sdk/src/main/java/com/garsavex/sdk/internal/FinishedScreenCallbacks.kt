/*
 * Contract of two argument-less hooks, one for entering a finished screen and one for leaving it.
 */
package com.garsavex.sdk.internal

internal interface FinishedScreenCallbacks {
    fun onEnter()
    fun onExit()
}
