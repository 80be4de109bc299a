package com.garsavex.sdk.internal

import android.view.View
import java.util.Locale

/**
 * The session's language as the screens read it: its texts, locale and layout direction, and the
 * languages the SDK offers.
 */
internal class LanguageUtil(private val localeManager: LocaleManager) {
    // The screens read these both as properties and Java-style (getStrings(), getLanguage()), so
    // the property getters take other JVM names.
    @get:JvmName("stringsProperty")
    val strings: LocalizedStrings get() = LocalizedStringsFactory.provide(localeManager)
    @get:JvmName("languageProperty")
    val language: SupportedLanguage get() = localeManager.language
    val locale: Locale get() = localeManager.locale

    fun strings(): LocalizedStrings = strings
    fun localizedStrings(): LocalizedStrings = strings
    fun getStrings(): LocalizedStrings = strings
    fun getLanguage(): SupportedLanguage = language
    fun currentLanguage(): SupportedLanguage = language
    fun getCurrentLanguage(): SupportedLanguage = language
    fun availableLanguages(): List<SupportedLanguage> = supportedLanguages()
    fun currentLayoutDirection(): Int = language.layoutDirection
    fun getLayoutDirection(): Int = language.layoutDirection

    companion object {
        private val languages = listOf(
            SupportedLanguage("en", label = "English"),
            SupportedLanguage("es", label = "Español"),
            SupportedLanguage("de", label = "Deutsch"),
            SupportedLanguage("fr", label = "Français"),
            SupportedLanguage("et", label = "Eesti"),
            SupportedLanguage("ar", layoutDirection = View.LAYOUT_DIRECTION_RTL, label = "العربية")
        )

        @JvmStatic
        fun supportedLanguages(): List<SupportedLanguage> = languages

        @JvmStatic
        fun defaultLanguage(): SupportedLanguage = languages.first()
    }
}
