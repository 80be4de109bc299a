/*
 * Declares the callbacks a view flow gets: user actions, button state, seconds left, outcome and
 * lifecycle events.
 */
package com.garsavex.sdk.internal

internal interface ViewCallbacks {
    fun onReset()
    fun onRetry()
    fun onCancel()
    fun onDone()
    fun setButtonEnabled(isEnabled: Boolean)
    fun setTimeLeft(secondsLeft: Int)
    fun onCompleted()
    fun onError()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
