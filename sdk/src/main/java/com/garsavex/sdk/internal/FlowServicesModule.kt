package com.garsavex.sdk.internal

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

/**
 * Session scope: the session's HTTP client and API.
 */
@Module
internal object FlowServicesModule {
    @SessionScope
    @Provides
    fun verificationApi(client: OkHttpClient, moshi: Moshi, arguments: SessionArguments): VerificationApi =
        VerificationApiFactory.provide(SessionOkHttpClientFactory.provide(client, arguments), moshi, arguments)
}
