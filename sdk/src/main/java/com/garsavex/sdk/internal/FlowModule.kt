/*
 * Dagger module that builds the NfcClient through NfcClient.create from the reader activity,
 * feature flags and analytics.
 */
package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal object FlowModule {

    @Provides
    fun provideSessionFlow(
        activity: NfcReaderActivity,
        featureFlags: FeatureFlags,
        analytics: Analytics
    ): NfcClient = NfcClient.create(activity, featureFlags, analytics)

}
