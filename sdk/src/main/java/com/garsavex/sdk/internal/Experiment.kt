/*
 * Pairs a feature flag key with its variation, which may be any type.
 */
package com.garsavex.sdk.internal

internal data class Experiment(val featureFlagKey: String, val featureFlagVariation: Any)
