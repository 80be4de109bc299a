package com.garsavex.sdk.internal

import javax.inject.Inject

class RejectionStateUpdater @Inject constructor(
    private val sessionRepo: VendorSubmitter,
    private val verificationState: VerificationState,
) : ResultSupplier<Boolean> {

    override fun evaluate(): Boolean {
        val rejectionCategory = sessionRepo.rejectionCategory()

        // Only a category with details counts. It records a resubmitted session not driven by a
        // decision, then returns true.
        if (rejectionCategory?.details != null) {
            verificationState.setResubmissionFromDecision(false)
            verificationState.setResubmittedSession(rejectionCategory)

            return true
        }

        return false
    }
}
