package com.garsavex.demo.data.dataSources.sessionToken

/**
 * Gets verification session URLs from the demo backend.
 */
interface SessionTokenDataSource {

    fun getSession(callback: Callback)

    fun getSessionForUser(accessToken: String, callback: Callback)

    interface Callback {
        fun onSessionUrl(sessionUrl: String)

        /** [code] is the HTTP status, 0 when no answer came. */
        fun onError(code: Int, message: String)
    }
}
