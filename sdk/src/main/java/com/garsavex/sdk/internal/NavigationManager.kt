package com.garsavex.sdk.internal

import android.os.Bundle

/**
 * Holds the flow's navigation state and hands each new one to the renderer.
 */
internal interface NavigationManager {
    val state: NavigationState

    fun getCurrentScreen(): FlowScreen
    fun navigate(ignoreDistinct: Boolean = false, transform: (NavigationState) -> NavigationState)
    fun close()
    fun dismissModal()
    fun goBack()
    fun goForward()
    fun onBackPressed(): Boolean
    fun pushModal(modalScreen: ModalScreen)
    fun setResult(resultKey: String, result: Bundle)
    fun getResult(resultKey: String): Bundle?

    fun push(modalScreen: ModalScreen) = pushModal(modalScreen)
    fun pop() = dismissModal()

    /** Leaves the document choice for the screen after it (the flow, or the proof-of-address choice first). */
    fun openFlow() = goForward()
}
