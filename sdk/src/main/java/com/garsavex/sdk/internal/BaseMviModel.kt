package com.garsavex.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal abstract class BaseMviModel<V : MviModel.State, A : MviModel.Action, E : MviModel.Event>(val scope: CoroutineScope) {
    protected abstract val mutableState: MutableStateFlow<V>
    abstract val currentState: V

    /**
     * No replay: effects or actions emitted while nothing collects are lost, and later collectors
     * miss them.
     */
    private val effectsFlow = MutableSharedFlow<E>()
    private val actionsFlow = MutableSharedFlow<A>()
    open val effects: SharedFlow<E> by lazy { effectsFlow.asSharedFlow() }
    val actions: SharedFlow<A> by lazy { actionsFlow.asSharedFlow() }

    abstract fun applyState(viewState: V)

    abstract val state: StateFlow<V>

    /**
     * Applies the given view state and emits the resulting current state.
     */
    @Synchronized
    fun render(viewState: V) {
        LogTags.mviTag.debug("⚓ ViewState: $viewState")
        // The lock covers only the launch, so the order of applying states depends on the scope's
        // dispatcher.
        scope.launch {
            applyState(viewState = viewState)
            // Emits currentState as read after applyState, not viewState itself.
            mutableState.emit(currentState)
        }
    }

    /** The name the flow's view model uses for [render]. */
    fun setState(viewState: V) = render(viewState)

    /** The name the flow's view model uses for [emitEffect]. */
    fun emitEvent(effect: E) = emitEffect(effect)

    @Synchronized
    fun emitEffect(effect: E) {
        LogTags.mviTag.debug("\uD83D\uDC7B Effect: $effect")
        scope.launch { effectsFlow.emit(effect) }
    }

    @Synchronized
    fun dispatchAction(action: A) {
        LogTags.mviTag.debug("\uD83D\uDD25 Action: $action")
        scope.launch { actionsFlow.emit(action) }
    }

    /**
     * Runs the reducer on the current state and routes each produced
     * view state, action or effect to its handler.
     */
    @Synchronized
    fun reduce(reducer: MviReducer<V>) {
        scope.launch {
            LogTags.mviTag.debug("\uD83E\uDD84 Reduce: $reducer")
            // The reducer sees state.value as it is when the coroutine starts, and each output is
            // routed by its type.
            reducer.reduce(state.value).collect { model ->
                when (model) {
                    is MviModel.State -> render(model as V)
                    is MviModel.Action -> dispatchAction(model as A)
                    is MviModel.Event -> emitEffect(model as E)
                }
            }
        }
    }
}
