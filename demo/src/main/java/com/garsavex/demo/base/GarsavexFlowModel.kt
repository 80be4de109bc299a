/*
 * Open base for flow models that passes session-token requests straight to the injected
 * SessionTokenDataSource; results reach only the caller's callback, and nothing is stored here.
 */
package com.garsavex.demo.base

import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource

/*
* This class manages the communication with dataSources,
*/
open class GarsavexFlowModel(
    private val sessionTokenDataSource: SessionTokenDataSource,
) {
    fun getSessionToken(callback: SessionTokenDataSource.Callback) {
        sessionTokenDataSource.getSession(callback)
    }

    fun getSessionTokenForUser(accessToken: String, callback: SessionTokenDataSource.Callback) {
        sessionTokenDataSource.getSessionForUser(accessToken, callback)
    }
}
