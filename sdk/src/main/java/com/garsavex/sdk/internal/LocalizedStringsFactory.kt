package com.garsavex.sdk.internal

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Chooses the texts for the session's language: its key map when there is one, otherwise the
 * English defaults.
 */
internal class LocalizedStringsFactory(
    private val localeManager: Provider<LocaleManager>
) : Factory<LocalizedStrings> {
    override fun get(): LocalizedStrings = provide(localeManager.get())

    companion object {
        @JvmStatic
        fun create(localeManager: Provider<LocaleManager>) = LocalizedStringsFactory(localeManager)

        @JvmStatic
        fun provide(localeManager: LocaleManager): LocalizedStrings =
            localeManager.textMap()?.let { MapLocalizedStrings(it) } ?: VerificationTexts()
    }
}
