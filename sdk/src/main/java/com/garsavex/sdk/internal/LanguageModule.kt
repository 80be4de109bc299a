package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides

/**
 * The current system language for the screens that ask for it (CurrentLanguageProvider), from the
 * device's language among the supported ones (SupportedLanguageProvider).
 */
@Module
internal object LanguageModule {
    @Provides
    fun provideTask(getCurrentSystemLanguage: GetCurrentSystemLanguageAsSupportedLanguage): SupportedLanguageSource =
        SupportedLanguageProvider(getCurrentSystemLanguage)

    @Provides
    fun provideLanguageProvider(task: SupportedLanguageSource): CurrentLanguageProvider = object : CurrentLanguageProvider {
        override fun execute(): SupportedLanguage = task.execute()
    }
}
