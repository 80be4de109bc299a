package com.garsavex.sdk.internal

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Dagger factory of the session's client: the app-wide client plus the session token on every request
 * ([TOKEN_HEADER], read by the stand-in server's VerificationBackend), [BaseUrlInterceptor] and [TimeoutInterceptor].
 */
internal class SessionOkHttpClientFactory(
    private val clientProvider: Provider<OkHttpClient>,
    private val sessionArgumentsProvider: Provider<SessionArguments>,
    private val contextProvider: Provider<Context>,
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient = provide(clientProvider.get(), sessionArgumentsProvider.get())

    companion object {
        const val TOKEN_HEADER = "Authorization"

        @JvmStatic
        fun create(
            clientProvider: Provider<OkHttpClient>,
            sessionArgumentsProvider: Provider<SessionArguments>,
            contextProvider: Provider<Context>,
        ) = SessionOkHttpClientFactory(clientProvider, sessionArgumentsProvider, contextProvider)

        @JvmStatic
        fun provide(client: OkHttpClient, sessionArguments: SessionArguments): OkHttpClient = client.newBuilder()
            .addInterceptor(tokenInterceptor(sessionArguments.sessionToken))
            .addInterceptor(BaseUrlInterceptor)
            .addInterceptor(TimeoutInterceptor())
            .build()

        /** Sets "Authorization: Bearer <session token>" on each request. */
        fun tokenInterceptor(sessionToken: String) = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(TOKEN_HEADER, "Bearer $sessionToken").build())
        }
    }
}
