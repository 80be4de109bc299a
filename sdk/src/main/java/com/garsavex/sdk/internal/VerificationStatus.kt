/*
 * Lists verification statuses and classifies a status by testing membership in the
 * reviewedStatuses, abandonedStatuses and submittedStatuses collections.
 */
package com.garsavex.sdk.internal

internal enum class VerificationStatus {

    created,
    started,
    submitted,
    preprocessed,
    verification_tool_checks_dispatched,
    resubmission_requested,
    approved,
    declined,
    abandoned,
    expired,
    review,
    completed,
    unknown;


    private fun isKnown() = this != unknown

    /**
     * unknown is never ongoing.
     */
    fun isOngoing() = isKnown() && !isFinalState()

    fun isActiveState() =
        this in reviewedStatuses

    fun isFinalState() =
        this in abandonedStatuses

    fun isCompletedState() =
        this in submittedStatuses
}
