package com.garsavex.sdk.internal

/**
 * Implementers also receive consent callbacks through ConsentView.ConsentListener.
 */
interface ScreenListener : ConsentView.ConsentListener {
    fun onStart()
    fun onStop()
    fun onComplete()
}
