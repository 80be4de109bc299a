package com.garsavex.demo.screens.welcome

import android.net.Uri
import com.garsavex.demo.base.BaseMVP
import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource
import com.garsavex.demo.screens.login.LoginModel
import javax.inject.Inject

class WelcomePresenter @Inject constructor(
    private val view: WelcomeMVP.View,
    private val model: WelcomeModel,
    private val loginModel: LoginModel
) : BaseMVP.BasePresenter {

    /** The session request in flight, if any; its answer is dropped once another one replaced it or cancel ran. */
    private var pending: SessionTokenDataSource.Callback? = null

    override fun start() {
        if (pending == null) view.enableSessionGeneration() else view.disableSessionGeneration()
    }

    override fun cancel() {
        pending = null
    }

    /** A session for the logged-in user when an access token is stored, an anonymous one otherwise. */
    fun startGarsavexFlow() {
        view.disableSessionGeneration()
        val callback = object : SessionTokenDataSource.Callback {
            override fun onSessionUrl(sessionUrl: String) {
                if (answered(this)) view.startGarsavexFlow(sessionUrl)
            }

            override fun onError(code: Int, message: String) {
                if (!answered(this)) return
                // the backend wants a (new) login for this session
                if (code == 401) view.navigateToLogin() else view.showToast(message)
            }
        }
        pending = callback
        val accessToken = loginModel.getAccessToken()
        if (accessToken == null) model.getSessionToken(callback) else model.getSessionTokenForUser(accessToken, callback)
    }

    private fun answered(callback: SessionTokenDataSource.Callback): Boolean {
        if (pending !== callback) return false
        pending = null
        view.enableSessionGeneration()
        return true
    }

    /** A scanned session URL (http(s)://host/.../TOKEN, as the SDK splits it) starts the flow directly. */
    fun handleQrContents(contents: String) {
        val uri = Uri.parse(contents)
        if ((uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty() && uri.lastPathSegment != null) {
            view.startGarsavexFlow(contents)
        } else {
            view.showToast("Not a session URL: $contents")
        }
    }
}
