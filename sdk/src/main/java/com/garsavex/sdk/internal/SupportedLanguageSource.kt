/*
 * Functional interface whose execute call returns a SupportedLanguage value.
 */
package com.garsavex.sdk.internal

internal fun interface SupportedLanguageSource {

    fun execute(): SupportedLanguage
}
