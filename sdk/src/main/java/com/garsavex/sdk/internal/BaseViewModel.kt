/*
 * Holds a screen's state in a StateFlow and its one-off effects in a SharedFlow, both exposed
 * read-only. dispatch hands each action to the subclass's onAction, which publishes through
 * updateState and sendEffect.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** View-model base of the fragment screens (the StateStore they observe): actions come in through dispatch. */
internal abstract class BaseViewModel<S : Marker, A : EmptyMarker, E : FeatureEffect>(initialScreenState: S) :
    StateStore<S, A, E> {
    private val mutableState = MutableStateFlow(initialScreenState)
    /**
     * Effects are not replayed. With no collector they are dropped, and if a collector falls more
     * than 16 behind, tryEmit fails and the effect is lost.
     */
    private val mutableEffects = MutableSharedFlow<E>(extraBufferCapacity = 16)
    override val state: StateFlow<S> = mutableState.asStateFlow()
    override val effects: SharedFlow<E> = mutableEffects.asSharedFlow()

    override fun dispatch(action: A) = onAction(action)

    protected abstract fun onAction(action: A)

    protected fun updateState(newState: S) {
        mutableState.value = newState
    }

    protected fun sendEffect(effect: E) {
        mutableEffects.tryEmit(effect)
    }
}
