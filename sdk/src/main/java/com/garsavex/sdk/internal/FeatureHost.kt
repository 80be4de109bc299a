package com.garsavex.sdk.internal

internal interface FeatureHost<S : Marker, A : EmptyMarker, E : FeatureEffect> {
    val feature: StateStore<S, A, E>
    fun handleEffect(effect: E)

    /**
     * By default forwards straight to the store; effects come back through handleEffect.
     */
    fun dispatchAction(action: A) {
        feature.dispatch(action)
    }
}
