package com.garsavex.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One authentication-flow session on this device: its own id, the verification it serves, the
 * decision it resubmits (if any) and its steps.
 */
@Parcelize
internal data class Session(
    val id: String,
    val resubmittedSession: String?,
    val verification: String?,
    val authenticationFlow: AuthenticationFlow,
    val receivedDecisions: List<String>,
) : Parcelable {
    val steps: List<InflowStep> get() = authenticationFlow.flowSteps
}
