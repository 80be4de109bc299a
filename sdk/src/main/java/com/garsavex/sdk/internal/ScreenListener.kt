package com.garsavex.sdk.internal

/**
 * Implementers also receive consent callbacks through AadhaarConsentView.ConsentListener.
 */
internal interface ScreenListener : AadhaarConsentView.ConsentListener {
    fun onStart()
    fun onStop()
    fun onComplete()
}
