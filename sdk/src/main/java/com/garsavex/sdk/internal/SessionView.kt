/*
 * Display callbacks for a session: progress, idle and loading text, steps by integer type,
 * configuration, and session data shown, hidden, updated or resubmitted with a rejection category
 * and uuid, plus resuming.
 */
package com.garsavex.sdk.internal

internal interface SessionView {
    fun showProgress()

    fun showIdle()

    fun showStep(type: Int)

    fun showConfig(config: ConfigurationResponse)

    fun showData(data: StartSessionData)

    fun showResubmitted(data: StartSessionData, resubmittedSession: VerificationRejectionCategory, uuid: String)

    fun showDataWithType(sessionData: StartSessionData, type: Int)

    fun hideData(data: StartSessionData)

    fun updateData(data: StartSessionData)

    fun showLoadingText()

    fun resumeSession()
}
