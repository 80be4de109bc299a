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
    fun provideTask(getCurrentSystemLanguage: GetCurrentSystemLanguageAsSupportedLanguage): Task2 =
        SupportedLanguageProvider(getCurrentSystemLanguage)

    @Provides
    fun provideLanguageProvider(task: Task2): CurrentLanguageProvider = object : CurrentLanguageProvider {
        override fun execute(): SupportedLanguage = task.execute()
    }
}
