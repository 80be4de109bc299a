package com.garsavex.sdk.internal

/**
 * Where the session start sends the flow once the session is known.
 */
internal interface NavigationListener {
    fun startVerification()
    fun restartSession(startSessionData: StartSessionData)
    fun showResubmission(resubmittedSession: VerificationRejectionCategory, isFromDecision: Boolean)
    fun showError(errorType: Int)
    fun showFinished(session: Session?)
}

/** This value when [condition] holds, else null (for listOfNotNull). */
internal fun <T> T.takeIfTrue(condition: Boolean): T? = if (condition) this else null
