/*
 * Keeps the flow's navigation state in memory and pushes its capture state to a CaptureView. Every
 * move goes through navigate, which applies a transform to the current state, stores the result,
 * and renders only when the capture state changed or ignoreDistinct is set. Modal screens form a
 * stack inside the state. setResult stores a bundle and then pops the top modal, and getResult
 * hands each stored bundle out once.
 */
package com.garsavex.sdk.internal

import android.os.Bundle

internal class NavigationManagerImpl(private val renderer: CaptureView) : NavigationManager {
    private val logger: Logger = LogTags.navigationTag
    private var currentState: NavigationState = NavigationState.initial()
    private val results: MutableMap<String, Bundle> = mutableMapOf()

    override val state: NavigationState
        get() = currentState

    override fun getCurrentScreen(): FlowScreen {
        return state.screens[state.index]
    }

    override fun navigate(
        ignoreDistinct: Boolean,
        transform: (NavigationState) -> NavigationState
    ) {
        val nextState = transform(state)
        logger.debug("Navigate [$state] -> [$nextState]")

        val nextCaptureState = nextState.captureState
        val previousScreen = state.captureState
        currentState = nextState

        // A null capture state is stored but never rendered, so the view keeps showing the
        // previous one.
        if ((ignoreDistinct || (nextCaptureState != previousScreen)) && nextCaptureState != null) {
            renderer.setState(nextCaptureState)
        }
    }

    override fun close() = renderer.onClose()

    override fun dismissModal() {
        val modalsStack = state.modalScreens.toMutableList()
        // Throws when no modal is open, and setResult then throws after its bundle is already
        // stored.
        modalsStack.removeLastOrNull() ?: throw NoSuchElementException("Modal screens stack is empty")
        navigate { it.copy(modalScreens = modalsStack) }
    }

    /**
     * goBack stops at the first screen; goForward does not clamp the index. getCurrentScreen
     * throws once it leaves the range of screens.
     */
    override fun goBack() = navigate {
        it.copy(index = (it.index - 1).coerceAtLeast(0))
    }

    override fun goForward() = navigate {
        it.copy(index = it.index + 1)
    }

    /**
     * A closable top modal consumes back; otherwise the renderer's enabled flag decides whether
     * back is handled.
     */
    override fun onBackPressed(): Boolean {
        val modalScreen = state.modalScreens.lastOrNull()

        if (modalScreen != null && modalScreen.isClosable) {
            dismissModal()
            return true
        }

        return renderer.isEnabled()
    }

    override fun pushModal(modalScreen: ModalScreen) {
        val modalsStack = state.modalScreens.toMutableList()
        modalsStack.add(modalScreen)
        navigate { it.copy(modalScreens = modalsStack) }
    }

    override fun setResult(resultKey: String, result: Bundle) {
        results[resultKey] = result

        dismissModal()
    }

    override fun getResult(resultKey: String): Bundle? {
        return results[resultKey]?.also {
            results.remove(resultKey)
        }
    }

}
