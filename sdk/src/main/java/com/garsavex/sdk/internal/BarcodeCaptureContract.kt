package com.garsavex.sdk.internal

/** The barcode screen as its step presenter drives it. */
internal interface BarcodeCaptureContract {
    fun showLoading()

    fun showSuccess()

    fun showError()

    fun navigateNext()
}
