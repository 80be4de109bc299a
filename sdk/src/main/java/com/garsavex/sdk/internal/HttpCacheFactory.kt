package com.garsavex.sdk.internal

import android.content.Context
import dagger.internal.Factory
import java.io.File
import javax.inject.Provider
import okhttp3.Cache

/**
 * Dagger factory of the session's HTTP cache (used by the upload client), in the app's cache folder.
 */
internal class HttpCacheFactory(private val contextProvider: Provider<Context>) : Factory<Cache> {
    override fun get(): Cache = Cache(File(contextProvider.get().cacheDir, "garsavex-http"), 10L * 1024 * 1024)

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>) = HttpCacheFactory(contextProvider)
    }
}
