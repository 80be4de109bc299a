package com.garsavex.sdk.internal

interface FeatureHost<S : Marker, A : Action, E : FeatureEffect> {
    val feature: StateStore<S, A, E>
    fun perform(effect: E)

    /**
     * By default forwards straight to the store; effects come back through perform.
     */
    fun dispatch(action: A) {
        feature.dispatch(action)
    }
}
