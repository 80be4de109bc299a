package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Back navigation of the flow: a modal on top (an error screen) is dismissed, otherwise the flow
 * steps back one screen.
 */
internal class NavigationHelper @Inject constructor(
    private val navigationManager: NavigationManager
) {
    fun navigateBack() {
        if (navigationManager.state.modalScreens.isNotEmpty()) {
            navigationManager.dismissModal()
        } else {
            navigationManager.goBack()
        }
    }
}

/** Drops the modal screens (error screens) of the state. */
internal fun NavigationManager.clear() = navigate { it.copy(modalScreens = emptyList()) }

/** Shows the state's screen list again from its first screen. */
internal fun NavigationManager.restart() = navigate(ignoreDistinct = true) { it.copy(index = 0) }
