/*
 * Copies a rejection category that has details from the session source into verification state and
 * clears the resubmission-from-decision flag.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class RejectionStateUpdater @Inject constructor(
    private val sessionRepo: VendorSubmitter,
    private val verificationState: VerificationState,
) {

    fun evaluate(): Boolean {
        val rejectionCategory = sessionRepo.category()

        // A missing category, or one without details, leaves state untouched and returns false.
        if (rejectionCategory?.details != null) {
            verificationState.isResubmissionFromDecision = false
            verificationState.resubmittedSession = rejectionCategory

            return true
        }

        return false
    }
}
