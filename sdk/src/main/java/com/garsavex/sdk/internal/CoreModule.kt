/*
 * Dagger module that supplies one shared SystemClock wherever a Ticker is injected.
 */
package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object CoreModule {
    @Singleton
    @Provides
    fun provideService(): Ticker = SystemClock()
}
