package com.garsavex.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One authentication-flow session on this device: its own id, the verifications it serves, its steps
 * (and those the user confirmed), the decision it resubmits and the decisions received.
 */
@Parcelize
internal data class Session(
    val id: String,
    val idvVerificationId: String? = null,
    val poaVerificationId: String? = null,
    val authenticationFlow: AuthenticationFlow,
    val confirmedInflowSteps: List<InflowStep> = emptyList(),
    val resubmittedSession: String? = null,
    val verification: String? = null,
    val receivedDecisions: List<String> = emptyList(),
    val status: SubmitApprovalState = SubmitApprovalState(),
) : Parcelable {

    constructor(
        sessionId: String,
        idvSessionId: String?,
        poaSessionId: String?,
        inFlow: AuthenticationFlow,
        confirmedInflowSteps: List<InflowStep>,
    ) : this(id = sessionId, idvVerificationId = idvSessionId, poaVerificationId = poaSessionId,
        authenticationFlow = inFlow, confirmedInflowSteps = confirmedInflowSteps)

    /** The same session on another flow. */
    constructor(session: Session, flow: AuthenticationFlow) : this(
        session.id, session.idvVerificationId, session.poaVerificationId, flow, session.confirmedInflowSteps,
        session.resubmittedSession, session.verification, session.receivedDecisions, session.status
    )

    val steps: List<InflowStep> get() = authenticationFlow.flowSteps

    /** The name under which this session stores the picture of a capture context. */
    fun fileNameFor(context: String): String = "$id-$context"

    val currentStep: InflowStep get() = authenticationFlow.activeStep

    /** Marks the flow as done, so no capture step is left to take. */
    fun finish() = authenticationFlow.finish()
}
