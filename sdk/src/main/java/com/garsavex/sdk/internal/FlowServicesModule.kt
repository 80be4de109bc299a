/*
 * Provides the session's API, built on an HTTP client made from the shared client and the
 * session's arguments, and an analytics uploader that stores its events through that API.
 */
package com.garsavex.sdk.internal

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * Session scope: the session's HTTP client and API, and the session's event tracker.
 */
@Module
internal object FlowServicesModule {
    @SessionScope
    @Provides
    fun verificationApi(client: OkHttpClient, moshi: Moshi, arguments: SessionArguments): VerificationApi =
        VerificationApiFactory.provide(SessionOkHttpClientFactory.provide(client, arguments), moshi, arguments)

    /**
     * Being session-scoped, a single instance serves the whole session. Because of the
     * SupervisorJob, one failing child job does not cancel the others.
     */
    @SessionScope
    @Provides
    fun analytics(api: VerificationApi): Analytics =
        AnalyticsEventUploader(EventStore(api, Dispatchers.IO), CoroutineScope(SupervisorJob() + Dispatchers.IO))
}
