package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Session and token are copied once from StartSessionData when constructed.
 */
class SessionInfo @Inject constructor(
    startSessionData: StartSessionData
) {
    val session = startSessionData.session
    val sessionToken = startSessionData.sessionToken
}
