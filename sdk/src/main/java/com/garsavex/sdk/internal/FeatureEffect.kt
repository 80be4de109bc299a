package com.garsavex.sdk.internal

/**
 * Marker for the effects that a [Feature] can emit.
 */
internal interface FeatureEffect
