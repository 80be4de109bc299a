package com.garsavex.sdk.internal

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

internal class TimeoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // OkHttpClient Interceptor with different timeouts per request.
        val timeoutTag = request.tag(Invocation::class.java)
        // The timeout annotation is taken from the method, else from its declaring class.
        val timeout =
            timeoutTag?.let {
                val method =
                    it.method().getAnnotation(Timeout::class.java)
                        ?: it.method().declaringClass.getAnnotation(Timeout::class.java)
                method
            }

        // Change timeout for specific requests annotated with Timeout.
        if (timeout != null) {
            // One value sets the connect, read and write timeouts, and only for this call.
            return chain
                .withConnectTimeout(timeout.timeout, timeout.unit)
                .withReadTimeout(timeout.timeout, timeout.unit)
                .withWriteTimeout(timeout.timeout, timeout.unit)
                .proceed(request)
        }

        return chain.proceed(request)
    }
}
