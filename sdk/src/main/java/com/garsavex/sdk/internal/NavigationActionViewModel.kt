package com.garsavex.sdk.internal

import javax.inject.Inject

internal class NavigationActionViewModel @Inject constructor(
    private val navigationManager: NavigationManager,
) :
    BaseViewModel<WebViewState, NavigationAction, FlowEvent>(WebViewState(null)) {

    override fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.Dismiss -> navigationManager.dismiss()
            is NavigationAction.LoadUrl -> {
                // A null url throws IllegalStateException before the state is changed.
                checkNotNull(action.url)
                setState(state.copy(url = action.url))
            }
        }
    }
}
