/*
 * Reads two fields from the injected start-session data when it is constructed.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class SessionInfo @Inject constructor(
    startSessionData: StartSessionData
) {
    val session = startSessionData.geoIp
    val sessionToken = startSessionData.tosUrl
}
