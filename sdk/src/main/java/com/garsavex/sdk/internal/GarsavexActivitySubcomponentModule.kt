package com.garsavex.sdk.internal

import dagger.Module

/**
 * Dagger module whose only job is to declare GarsavexActivitySubcomponent, so a component that
 * includes it can create that subcomponent.
 */
@Module(subcomponents = [GarsavexActivitySubcomponent::class])
internal class GarsavexActivitySubcomponentModule
