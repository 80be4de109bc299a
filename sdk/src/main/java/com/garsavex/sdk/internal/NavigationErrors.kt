/*
 * showErrorType pushes a modal error screen for a type. popIfErrorMatches pops only when the top
 * modal is an error screen of that type and reports whether it popped.
 */
package com.garsavex.sdk.internal

internal fun NavigationManager.popIfErrorMatches(errorType: Int): Boolean {
    val screen = state.modalScreens.lastOrNull()
    return if (screen is ModalScreen.ModalErrorScreen) {
        if (screen.errorState.errorType == errorType) {
            pop()
            true
        } else {
            false
        }
    } else {
        false
    }
}

internal fun NavigationManager.showErrorType(errorType: Int) {
    push(ModalScreen.ModalErrorScreen(ErrorState(errorType = errorType)))
}
