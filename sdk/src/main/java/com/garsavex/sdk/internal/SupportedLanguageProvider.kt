/*
 * Resolves the language to use: the system language when it maps to a supported one, else the
 * default.
 */
package com.garsavex.sdk.internal

internal class SupportedLanguageProvider(
    private val getCurrentSystemLanguageAsSupportedLanguage: GetCurrentSystemLanguageAsSupportedLanguage
) : SupportedLanguageSource {
    override fun execute(): SupportedLanguage =
        getCurrentSystemLanguageAsSupportedLanguage.execute()
            ?: LanguageUtil.defaultLanguage()
}
