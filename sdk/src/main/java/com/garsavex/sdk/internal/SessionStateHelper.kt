package com.garsavex.sdk.internal

/**
 * Extension functions and helpers for StartSessionData
 */
val defaultState = StartSessionData(
    sessionInfo = VerificationSession(
        id = "",
        status = VerificationStatus.started
    ),
    finalSession = VerificationSession(
        id = "",
        status = VerificationStatus.started
    ),
    featureFlags = FeatureFlags(),
    extras = SessionExtras(null),
    sessionToken = ""
)

fun StartSessionData.hasSessionData(): Boolean = sessionInfo != null

/**
 * A null sessionInfo or status counts as false.
 */
fun StartSessionData.isStartedState(): Boolean = sessionInfo?.status?.isCompletedState() ?: false

fun StartSessionData.isFinalReady(): Boolean = finalSession?.status?.isActiveState() ?: false

fun StartSessionData.hasFinalData(): Boolean = finalSession != null

fun StartSessionData.isFinalStarted(): Boolean = finalSession?.status?.isCompletedState() ?: false

/**
 * Reads sessionInfo, not finalSession. A null counts as false.
 */
fun StartSessionData.isFinalCompleted(): Boolean = sessionInfo?.status?.isActiveState() ?: false

fun StartSessionData.findCountryByCode(countryCode: String): Country? {
    // Matches codes case-insensitively, and the last match wins if codes repeat. Null countries
    // gives null.
    return countries?.findLast { it.code.equals(countryCode, ignoreCase = true) }
}
