package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Current state is a StateFlow and one-off effects are a SharedFlow. Actions go in only through
 * dispatch.
 */
internal interface StateStore<S : Marker, in A : EmptyMarker, out E : FeatureEffect> {
    val state: StateFlow<S>
    val effects: SharedFlow<E>
    fun dispatch(action: A)
}

/** The name the fragment screens use for their store. */
internal typealias Feature<S, A, E> = StateStore<S, A, E>
