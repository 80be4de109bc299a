package com.garsavex.sdk.internal

/**
 * Neither call takes arguments, so any state needed must live in the implementer.
 */
internal interface ScreenCallbacks2 {
    fun onEnter()
    fun onExit()
}
