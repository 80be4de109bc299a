package com.garsavex.sdk.internal

internal interface Executable {
    /**
     * Runs the action and yields the resulting SupportedLanguage.
     */
    fun execute(): SupportedLanguage
}
