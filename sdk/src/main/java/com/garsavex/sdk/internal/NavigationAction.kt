package com.garsavex.sdk.internal

internal sealed class NavigationAction : EmptyMarker {
    /** The web view screen's address (WebViewScreenArgs.url). */
    data class LoadUrl(val url: String) : NavigationAction()
    /**
     * Dismiss is a singleton carrying no data, so match it by identity or is.
     */
    object Dismiss : NavigationAction()
}
