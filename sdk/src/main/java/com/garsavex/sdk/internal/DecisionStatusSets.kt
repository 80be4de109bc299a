/*
 * Groups verification statuses into reviewed, abandoned and submitted sets, and extracts a
 * resubmission reason from a browser event.
 */
package com.garsavex.sdk.internal

import java.util.EnumSet

internal val reviewedStatuses = EnumSet.of(
    VerificationStatus.approved, VerificationStatus.declined, VerificationStatus.review
)
internal val abandonedStatuses = EnumSet.of(
    VerificationStatus.abandoned, VerificationStatus.expired
)
internal val submittedStatuses = EnumSet.of(
    VerificationStatus.submitted, VerificationStatus.preprocessed,
    VerificationStatus.verification_tool_checks_dispatched
)

/**
 * Looks only at the first session and returns its rejection category only when that session
 * requests resubmission and the category has details; otherwise it returns null.
 */
internal fun BrowserEvent.findResubmissionReason(): VerificationRejectionCategory? {
    val verification = sessions?.firstOrNull()
        ?.takeIf { it.status == VerificationStatus.resubmission_requested }
        ?: return null
    return verification.verificationRejectionCategory?.takeIf { category ->
        category.details != null
    }
}
