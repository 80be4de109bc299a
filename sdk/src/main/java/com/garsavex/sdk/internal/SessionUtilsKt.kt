/*
 * Rebuilds the authentication flow session stored on a VerificationState. withStartSessionData
 * forwards to withSessions, which replaces the session with a fresh one, while withSteps keeps the
 * existing session and swaps its flow.
 */
package com.garsavex.sdk.internal

import java.util.UUID

/**
 * Requires an existing authenticationFlowSession, because the !! throws NullPointerException when
 * it is null.
 */
internal fun VerificationState.withSteps(steps: List<DocumentSelectionStep>) {
    authenticationFlowSession = Session(
        authenticationFlowSession!!,
        AuthenticationFlow(
            steps
        )
    )

}

internal fun VerificationState.withSessions(
    idvSession: VerificationSession?,
    poaSession: VerificationSession?,
    steps: List<DocumentSelectionStep>,
    confirmedInflowSteps:List<DocumentSelectionStep>,
): VerificationState {
    // Each call generates a new random UUID session id, and the receiver is mutated and returned
    // as the same object.
    this.authenticationFlowSession = Session(
        sessionId = UUID.randomUUID().toString(),
        idvSessionId = idvSession?.id,
        poaSessionId = poaSession?.id,
        inFlow = AuthenticationFlow(steps),
        confirmedInflowSteps = confirmedInflowSteps
    )
    return this
}

internal fun VerificationState.withStartSessionData(
    startSessionData: StartSessionData,
    steps: List<DocumentSelectionStep>,
    confirmedInflowSteps: List<DocumentSelectionStep> = emptyList()
): VerificationState =
    withSessions(
        idvSession = startSessionData.idvSession,
        poaSession = startSessionData.poaSession,
        steps = steps,
        confirmedInflowSteps = confirmedInflowSteps
    )
