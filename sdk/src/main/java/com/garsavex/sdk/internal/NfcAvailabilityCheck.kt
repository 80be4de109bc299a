/*
 * Reports true only when NFC is enabled in the feature flags and a custom intro screen is set.
 */
package com.garsavex.sdk.internal

internal class NfcAvailabilityCheck(
    private val featureFlags: FeatureFlags,
    private val sessionArguments: SessionArguments
) : ShouldSkipIntro {
    override fun invoke(): Boolean = featureFlags.isNfcEnabled && sessionArguments.customIntroScreen
}
