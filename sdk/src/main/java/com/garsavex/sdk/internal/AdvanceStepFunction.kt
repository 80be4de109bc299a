package com.garsavex.sdk.internal

/**
 * Moves the navigation state two steps forward.
 */
internal object AdvanceStepFunction : (DocumentSelectState) -> DocumentSelectState {

    override fun invoke(navigationState: DocumentSelectState): DocumentSelectState {
        // Only an else branch exists, so every state advances; index 3 becomes 5.
        return when (navigationState) {
            else -> navigationState.copy(
                index = navigationState.index + 2
            )
        }
    }
}
