/*
 * Each get() call resolves the three providers and builds a new Retrofit instance and API proxy.
 * create and provide are static entry points that do the same work without an instance.
 */
package com.garsavex.sdk.internal

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Dagger factory of the session's [VerificationApi]: Retrofit on the session client, with the base URL from
 * [SessionArguments], bodies through the SDK's Moshi and the @ResultWrapper calls answering [ApiResult].
 */
internal class VerificationApiFactory(
    private val clientProvider: Provider<OkHttpClient>,
    private val moshiProvider: Provider<Moshi>,
    private val sessionArgumentsProvider: Provider<SessionArguments>,
) : Factory<VerificationApi> {

    override fun get(): VerificationApi = provide(clientProvider.get(), moshiProvider.get(), sessionArgumentsProvider.get())

    companion object {
        @JvmStatic
        fun create(
            clientProvider: Provider<OkHttpClient>,
            moshiProvider: Provider<Moshi>,
            sessionArgumentsProvider: Provider<SessionArguments>,
        ) = VerificationApiFactory(clientProvider, moshiProvider, sessionArgumentsProvider)

        // Retrofit rejects a base URL whose path does not end in "/" with
        // IllegalArgumentException, so sessionArguments.baseUrl has to end that way. The Moshi
        // converter accepts any type, so a converter added after it would never be consulted.
        @JvmStatic
        fun provide(client: OkHttpClient, moshi: Moshi, sessionArguments: SessionArguments): VerificationApi =
            Retrofit.Builder()
                .baseUrl(sessionArguments.baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ResultCallAdapterFactory.Factory(moshi))
                .build()
                .create(VerificationApi::class.java)
    }
}
