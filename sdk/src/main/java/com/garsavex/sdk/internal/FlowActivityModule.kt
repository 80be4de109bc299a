package com.garsavex.sdk.internal

import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * Session scope: the verification subcomponent, and what the session's screens share
 * (branding, language, texts, view dependencies).
 */
@Module(subcomponents = [VerificationSubcomponent::class])
internal object FlowActivityModule {
    @Provides
    fun branding(arguments: SessionArguments): InternalBranding = arguments.branding

    @SessionScope
    @Provides
    fun localeManager(arguments: SessionArguments): LocaleManager = LocaleManager(
        LanguageUtil.supportedLanguages().firstOrNull { it.languageCode == arguments.locale?.language }
            ?: LanguageUtil.defaultLanguage()
    )

    @Provides
    fun languageUtil(localeManager: LocaleManager) = LanguageUtil(localeManager)

    @Provides
    fun localizedStrings(localeManager: LocaleManager) = LocalizedStringsFactory.provide(localeManager)

    @Provides
    fun resourcesProvider(context: Context, branding: InternalBranding) = ThemeDrawables(context, branding)
}
