/*
 * Single-call source of a SupportedLanguage, obtained through execute.
 */
package com.garsavex.sdk.internal

internal interface CurrentLanguageProvider {
    fun execute(): SupportedLanguage
}
