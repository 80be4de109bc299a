package com.garsavex.sdk.internal

/**
 * Outcome callbacks a screen invokes, none taking arguments.
 */
internal interface ScreenCallbacks {
    fun onCancel()

    fun onRetry()

    fun onFinish()

    fun onError()
}
