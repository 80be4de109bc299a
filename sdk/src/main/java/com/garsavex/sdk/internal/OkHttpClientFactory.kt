/*
 * get calls NetworkModule.provideOkHttpClient on each call, and create builds a new factory that
 * holds no state of its own.
 */
package com.garsavex.sdk.internal

import dagger.internal.Factory
import okhttp3.OkHttpClient

/**
 * Dagger factory of the app-wide client, [NetworkModule.provideOkHttpClient].
 */
internal class OkHttpClientFactory : Factory<OkHttpClient> {
    override fun get(): OkHttpClient = NetworkModule.provideOkHttpClient()

    companion object {
        @JvmStatic
        fun create(): OkHttpClientFactory = OkHttpClientFactory()
    }
}
