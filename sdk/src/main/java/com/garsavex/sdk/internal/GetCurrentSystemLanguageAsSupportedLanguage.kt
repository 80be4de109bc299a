package com.garsavex.sdk.internal

import java.util.Locale
import javax.inject.Inject

/** The device's language among the SDK's supported languages; null when the SDK doesn't offer it. */
internal class GetCurrentSystemLanguageAsSupportedLanguage @Inject constructor() {
    fun execute(): SupportedLanguage? =
        LanguageUtil.supportedLanguages().firstOrNull { it.languageCode == Locale.getDefault().language }
}
