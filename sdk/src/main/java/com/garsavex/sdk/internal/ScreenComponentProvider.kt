package com.garsavex.sdk.internal

internal interface ScreenComponentProvider {
    /**
     * The property holds a function, and each call returns a ScreenComponent.
     */
    val screenComponent: () -> ScreenComponent
}
