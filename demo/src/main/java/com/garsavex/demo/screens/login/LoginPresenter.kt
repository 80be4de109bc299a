/*
 * Runs the login screen's two requests in order. It first logs in, then asks for a session with
 * the access token it got back. Progress and the submit button stay in their busy state until done
 * runs on the last answer. Every answer is dropped once cancel has set the flag.
 */
package com.garsavex.demo.screens.login

import com.garsavex.demo.R
import com.garsavex.demo.data.dataSources.login.UserDataSource
import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource
import com.garsavex.demo.utils.stringFetcher.StringFetcher
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val view: LoginMVP.View,
    private val model: LoginModel,
    private val stringFetcher: StringFetcher,
    private val loginModel: LoginModel
) {
    /**
     * Set only by cancel and never reset. Each callback checks it first, so answers that come
     * after the screen is gone touch no view.
     */
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    /** Logs in, then starts the flow with a session for the user. */
    fun login(email: String, password: String) {
        // isBlank also rejects input made only of whitespace. No request is sent in that case.
        if (email.isBlank() || password.isBlank()) {
            view.showToast(stringFetcher.getString(R.string.login_error_empty))
            return
        }
        view.showProgress()
        // Submit stays disabled until done runs, so a second tap can't start a parallel login.
        view.disableSessionGeneration()
        model.login(email, password, object : UserDataSource.Callback {
            override fun onLoggedIn(accessToken: String) {
                // Progress stays shown through the session request. On cancel nothing is called,
                // because the screen is already gone.
                if (!cancelled) loginModel.getSessionTokenForUser(accessToken, sessionCallback)
            }

            override fun onError(code: Int, message: String) {
                if (cancelled) return
                done()
                // A 401 means the backend rejected the credentials. Any other status, including 0
                // for no answer, gets the generic failure text.
                view.showToast(stringFetcher.getString(if (code == 401) R.string.login_error_credentials else R.string.login_error_failed))
            }
        })
    }

    private val sessionCallback = object : SessionTokenDataSource.Callback {
        override fun onSessionUrl(sessionUrl: String) {
            if (cancelled) return
            done()
            view.startGarsavexFlow(sessionUrl)
        }

        override fun onError(code: Int, message: String) {
            if (cancelled) return
            done()
            // The data source's own message is shown as is, e.g. "Session request failed: 500
            // ...".
            view.showToast(message)
        }
    }

    private fun done() {
        view.stopProgress()
        view.enableSessionGeneration()
    }
}
