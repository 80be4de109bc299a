/*
 * Passes the session source up to GarsavexFlowModel, whose getSessionTokenForUser the login
 * presenter calls. It adds login and stored-token lookup, both delegated to UserDataSource.
 */
package com.garsavex.demo.screens.login

import com.garsavex.demo.base.GarsavexFlowModel
import com.garsavex.demo.data.dataSources.login.UserDataSource
import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource
import javax.inject.Inject

class LoginModel @Inject constructor(
    sessionTokenDataSource: SessionTokenDataSource,
    private val userDataSource: UserDataSource
) : GarsavexFlowModel(
    sessionTokenDataSource
) {
    fun login(email: String, password: String, callback: UserDataSource.Callback) {
        userDataSource.login(email, password, callback)
    }

    fun getAccessToken(): String? = userDataSource.getAccessToken()
}
