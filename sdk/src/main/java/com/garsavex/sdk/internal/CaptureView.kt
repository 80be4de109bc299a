package com.garsavex.sdk.internal

/**
 * Implemented by the capture screen to receive state updates and close requests.
 */
internal interface CaptureView {

    fun setState(state: CaptureViewState)

    fun onClose()

    fun isEnabled(): Boolean
}
