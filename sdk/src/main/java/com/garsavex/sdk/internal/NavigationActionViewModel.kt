/*
 * Handles navigation actions for a web-view screen. Dismiss closes the modal through
 * NavigationManager, and LoadUrl stores the new url in the state, which starts with none.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class NavigationActionViewModel @Inject constructor(
    private val navigationManager: NavigationManager,
) :
    BaseViewModel<WebViewState, NavigationAction, FlowEvent>(WebViewState(null)) {

    override fun onAction(action: NavigationAction) {
        when (action) {
            NavigationAction.Dismiss -> navigationManager.dismissModal()
            is NavigationAction.LoadUrl -> {
                // A null url throws IllegalStateException before the state is changed.
                checkNotNull(action.url)
                // copy keeps the other state fields and replaces only url.
                updateState(state.value.copy(url = action.url))
            }
        }
    }
}
