package com.garsavex.sdk.internal

internal sealed class NavigationAction : EmptyMarker {
    /**
     * url is nullable, so handlers must accept a LoadUrl without an address.
     */
    data class LoadUrl(val url: String?) : NavigationAction()
    /**
     * Dismiss is a singleton carrying no data, so match it by identity or is.
     */
    object Dismiss : NavigationAction()
}
