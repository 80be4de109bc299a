package com.garsavex.sdk.internal

internal typealias ScreenComponentProvider = RetryActionProvider

internal interface RetryActionProvider {
    /**
     * The property holds a function, and each call returns a ComponentProvider.
     */
    val onRetry: () -> ComponentProvider

    /** The same function under the name the fragment screens use. */
    val screenComponent: () -> ComponentProvider
        get() = onRetry
}
