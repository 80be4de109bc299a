package com.garsavex.sdk.internal

/**
 * Extension functions and helpers for StartSessionData
 */
internal val defaultState = StartSessionData(
    idvSession = VerificationSession(
        id = "",
        status = VerificationStatus.started
    ),
    poaSession = VerificationSession(
        id = "",
        status = VerificationStatus.started
    ),
    featureFlags = FeatureFlags(),
    tosUrl = ""
)

internal fun StartSessionData.hasSessionData(): Boolean = idvSession != null

/**
 * A null idvSession or status counts as false.
 */
internal fun StartSessionData.isStartedState(): Boolean = idvSession?.status?.isCompletedState() ?: false

internal fun StartSessionData.isFinalReady(): Boolean = poaSession?.status?.isActiveState() ?: false

internal fun StartSessionData.hasFinalData(): Boolean = poaSession != null

internal fun StartSessionData.isFinalStarted(): Boolean = poaSession?.status?.isCompletedState() ?: false

/**
 * Reads idvSession, not poaSession. A null counts as false.
 */
internal fun StartSessionData.isFinalCompleted(): Boolean = idvSession?.status?.isActiveState() ?: false

internal fun StartSessionData.findCountryByCode(countryCode: String): Country? {
    // Matches codes case-insensitively, and the last match wins if codes repeat. Null countries
    // gives null.
    return supportedCountries?.findLast { it.code.equals(countryCode, ignoreCase = true) }
}

/** The verification this flow serves: the ID verification, or else the proof-of-address one. */
internal fun StartSessionData.requestedVerification(): VerificationSession? = idvSession ?: poaSession

/** The session whose decision asked for resubmission, if any. */
internal fun StartSessionData.mostRecentDecision(): VerificationSession? =
    listOfNotNull(idvSession, poaSession).lastOrNull { it.status == VerificationStatus.resubmission_requested }

/**
 * The helpers above under the name their callers use.
 */
internal object SessionStateHelper {
    val defaultState get() = com.garsavex.sdk.internal.defaultState
    fun hasSessionData(data: StartSessionData) = data.hasSessionData()
    fun hasFinalData(data: StartSessionData) = data.hasFinalData()
    fun findCountryByCode(data: StartSessionData, countryCode: String) = data.findCountryByCode(countryCode)
    fun isIdvSubmitted(data: StartSessionData) = data.isStartedState()
    fun isIdvDecided(data: StartSessionData) = data.isFinalCompleted()
    fun isPoaSubmitted(data: StartSessionData) = data.isFinalStarted()
    fun isPoaDecided(data: StartSessionData) = data.isFinalReady()
    fun isPoaEnabled(data: StartSessionData) = data.hasFinalData()
}
