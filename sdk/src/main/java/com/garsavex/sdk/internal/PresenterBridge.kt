/*
 * Implements OtpView.EntryOptions by passing each call unchanged to a ConsentActions held behind a
 * dagger Lazy. The presenter is therefore created on first use rather than at injection.
 */
package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

internal class PresenterBridge @Inject constructor(
    private val presenter: Lazy<ConsentActions>,
) : OtpView.EntryOptions {

    override fun submitCode(code: String) {
        presenter.get().submitCode(code)
    }

    override fun resendConsent() {
        presenter.get().resendConsent()
    }

    override fun onPause() {
        presenter.get().onPause()
    }

    override fun goBack() {
        presenter.get().goBack()
    }

    override fun sendOtp() {
        presenter.get().sendOtp()
    }

    override fun retry() {
        presenter.get().retry()
    }
}
