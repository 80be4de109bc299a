/*
 * Dagger module that provides one OkHttpClient per component, built with the builder's default
 * settings.
 */
package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
internal object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
