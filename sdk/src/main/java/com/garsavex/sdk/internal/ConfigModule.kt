package com.garsavex.sdk.internal

import dagger.Module

/**
 * Declares no bindings. It only registers AuthenticationFlowSubcomponent with the component that
 * installs this module.
 */
@Module(subcomponents = [AuthenticationFlowSubcomponent::class])
internal class ConfigModule
