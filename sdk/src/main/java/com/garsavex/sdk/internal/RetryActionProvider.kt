package com.garsavex.sdk.internal

internal typealias ScreenComponentProvider = RetryActionProvider

internal interface RetryActionProvider {
    /**
     * The property holds a function, and each call returns a ScreenComponent.
     */
    val onRetry: () -> ScreenComponent

    /** The same function under the name the fragment screens use. */
    val screenComponent: () -> ScreenComponent
        get() = onRetry
}
