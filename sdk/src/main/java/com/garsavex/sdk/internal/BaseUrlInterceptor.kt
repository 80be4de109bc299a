package com.garsavex.sdk.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that replaces the request host with [baseUrl].
 *
 * The interceptor is a no-op while [baseUrl] is null or blank.
 */
object BaseUrlInterceptor : Interceptor {

    @Volatile
    var baseUrl: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The volatile field is read once so that the check and the use see the same value even if
        // it changes on another thread.
        val override = baseUrl
        return if (override.isNullOrBlank()) chain.proceed(request)
        else {
            // Only the host changes. Scheme, port, path and query stay as they were.
            val newUrl = request.url.newBuilder()
                .host(checkNotNull(override))
                .build()
            chain.proceed(request.newBuilder().url(newUrl).build())
        }
    }
}
