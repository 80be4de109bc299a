package com.garsavex.sdk.internal

/**
 * Implementers also receive consent callbacks through AadhaarConsentView.ConsentListener.
 */
interface ScreenListener : AadhaarConsentView.ConsentListener {
    fun onStart()
    fun onStop()
    fun onComplete()
}
