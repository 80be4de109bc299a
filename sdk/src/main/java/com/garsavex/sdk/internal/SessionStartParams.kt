package com.garsavex.sdk.internal

import javax.inject.Inject

internal class SessionStartParams @Inject constructor(
    startSessionData: StartSessionData,
    sessionArguments: SessionArguments,
) {

    val sessionToken: String = sessionArguments.sessionToken

    val sessionUrl: String = sessionArguments.baseUrl

    val config: Strings = startSessionData.dynamicStrings

    /**
     * Only the presence of metadata (the vendor data) is kept, and its contents are not exposed.
     */
    val hasMetadata: Boolean = sessionArguments.vendorData != null

    val rejection: VerificationRejectionCategory? = startSessionData.resubmittedSession
}
