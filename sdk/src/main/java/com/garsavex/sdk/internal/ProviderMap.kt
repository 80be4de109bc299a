package com.garsavex.sdk.internal

import javax.inject.Inject
import javax.inject.Provider

/**
 * Screen keys map to providers, so a store is obtained only on get().
 */
internal interface ProviderMap {
    val providers: Map<ScreenMapKey, Provider<StateStore<*, *, *>>>
}

/** The features of the screen component, as Dagger gathers them from FeatureModule. */
internal class FeatureProviderMap @Inject constructor(
    override val providers: Map<ScreenMapKey, @JvmSuppressWildcards Provider<StateStore<*, *, *>>>
) : ProviderMap
