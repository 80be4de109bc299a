/*
 * Contract a capture screen exposes: takes navigation state, handles closing, reports enablement.
 */
package com.garsavex.sdk.internal

internal interface CaptureView {

    fun setState(state: NavigationState)

    fun onClose()

    fun isEnabled(): Boolean
}
