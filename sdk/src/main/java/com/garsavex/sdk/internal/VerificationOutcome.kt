/*
 * Sealed feature effect hierarchy whose only case is a data-free pending outcome.
 */
package com.garsavex.sdk.internal

internal sealed class VerificationOutcome : FeatureEffect {
    object PendingOutcome : VerificationOutcome()
}
