package com.garsavex.sdk.internal

/**
 * These stateless singletons carry no data, so states compare by identity.
 */
internal sealed class ResultState : EmptyMarker {
    object Idle : ResultState()
    object Loading : ResultState()
    object Succeeded : ResultState()
    object Failed : ResultState()
}
