package com.garsavex.sdk.internal

/**
 * Maps document select navigation, by replacing previous [FlowScreen.CountrySelect] screen
 * with [FlowScreen.DocumentSelect] screen.
 */
internal object DocumentSelectMapper : (NavigationState) -> NavigationState {
    /**
     * distinct() collapses duplicates, e.g. [DocumentSelect, CountrySelect] becomes
     * [DocumentSelect].
     */
    override fun invoke(it: NavigationState) = it.copy(
        it.screens.map { flowScreen ->
            if (flowScreen == FlowScreen.CountrySelect) FlowScreen.DocumentSelect else flowScreen
        }.distinct()
    )
}
