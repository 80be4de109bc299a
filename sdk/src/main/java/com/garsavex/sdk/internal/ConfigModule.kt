package com.garsavex.sdk.internal

import dagger.Binds
import dagger.Module

/**
 * Registers AuthenticationFlowSubcomponent with the component that installs this module, and the
 * cache that hands out one per session.
 */
@Module(subcomponents = [AuthenticationFlowSubcomponent::class])
internal abstract class ConfigModule {
    @Binds
    abstract fun sdkComponentProvider(provider: CachingSdkComponentProvider): SdkComponentProvider
}
