package com.garsavex.sdk.internal

import java.util.Locale

/**
 * The session's language and the text maps known for each language (server language code to
 * "vrff.…" key to text). A language without a map is shown in the English defaults.
 */
internal class LocaleManager(
    var language: SupportedLanguage,
    private val textMaps: Map<String, Map<String, String>> = emptyMap()
) {
    val locale: Locale get() = language.toLocale()

    fun textMap(): Map<String, String>? = textMaps[language.serverLanguageCode]
}
