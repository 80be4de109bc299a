package com.garsavex.sdk.internal

/**
 * Moves the navigation state two steps forward.
 */
internal object AdvanceStepFunction : (NavigationState) -> NavigationState {

    override fun invoke(navigationState: NavigationState): NavigationState {
        // Only an else branch exists, so every state advances; index 3 becomes 5.
        return when (navigationState) {
            else -> navigationState.copy(
                index = navigationState.index + 2
            )
        }
    }
}
