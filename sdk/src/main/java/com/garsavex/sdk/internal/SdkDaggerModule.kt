package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides

/**
 * Verification scope: the session flags the start data carries.
 */
@Module
internal object SdkDaggerModule {
    @Provides
    fun featureFlags(startSessionData: StartSessionData): FeatureFlags = startSessionData.featureFlags
}
