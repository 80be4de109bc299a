package com.garsavex.sdk.internal

import javax.inject.Inject

internal class SessionStartParams @Inject constructor(
    startSessionData: StartSessionData,
) {

    val sessionToken: String = startSessionData.sessionToken

    val sessionUrl: String = startSessionData.sessionUrl

    val config: Strings = startSessionData.config

    /**
     * Only the presence of metadata is kept, and its contents are not exposed.
     */
    val hasMetadata: Boolean = startSessionData.metadata != null

    val rejection: VerificationRejectionCategory? = startSessionData.rejection
}
