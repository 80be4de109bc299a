package com.garsavex.sdk.internal

/**
 * Returns error state if the current screen of session is an error screen, otherwise returns null.
 */
internal fun NavigationState.getErrorState(): ErrorState? {
    return getErrorSate()
}

private fun NavigationState.getErrorSate(): ErrorState? {
    // Only the top screen counts. An empty stack or a non-error top screen gives null.
    return when (val screen = modalScreens.lastOrNull()) {
        is ModalScreen.ModalErrorScreen -> screen.errorState
        else -> null
    }
}
