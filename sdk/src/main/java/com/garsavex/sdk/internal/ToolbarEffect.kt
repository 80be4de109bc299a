/*
 * Declares a single stateless feature effect object carrying no data.
 */
package com.garsavex.sdk.internal

internal object ToolbarEffect : FeatureEffect
