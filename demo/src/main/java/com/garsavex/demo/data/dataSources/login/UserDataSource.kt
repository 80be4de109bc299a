package com.garsavex.demo.data.dataSources.login

/**
 * Logs the user in at the demo backend and keeps the access token.
 */
interface UserDataSource {

    fun login(email: String, password: String, callback: Callback)

    /** The stored access token, null when none is stored or it has expired. */
    fun getAccessToken(): String?

    interface Callback {
        fun onLoggedIn(accessToken: String)

        /** [code] is the HTTP status, 0 when no answer came. */
        fun onError(code: Int, message: String)
    }
}
