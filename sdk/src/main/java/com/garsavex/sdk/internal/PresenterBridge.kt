package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

/**
 * Every callback forwards unchanged. dagger.Lazy builds the presenter on the first call and reuses
 * it afterwards, so building this bridge creates no presenter.
 */
internal class PresenterBridge @Inject constructor(
    private val presenter: Lazy<OtpPresenter>,
) : OtpView.EntryOptions {

    override fun onCodeEntered(code: String) {
        presenter.get().onCodeEntered(code)
    }

    override fun onResendCode() {
        presenter.get().onResendCode()
    }

    override fun onBack() {
        presenter.get().onBack()
    }

    override fun onHelp() {
        presenter.get().onHelp()
    }

    override fun onClose() {
        presenter.get().onClose()
    }

    override fun onChangeNumber() {
        presenter.get().onChangeNumber()
    }
}
