package com.garsavex.sdk.internal

/**
 * Sealed, so every subclass is declared in this module and a when over the events can be
 * exhaustive.
 */
internal sealed class FlowEvent : FeatureEffect
