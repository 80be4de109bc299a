package com.garsavex.sdk.internal

import javax.inject.Provider

/**
 * Screen keys map to providers, so a store is obtained only on get().
 */
internal interface ProviderMap {
    val providers: Map<ScreenMapKey, Provider<StateStore<*, *, *>>>
}
