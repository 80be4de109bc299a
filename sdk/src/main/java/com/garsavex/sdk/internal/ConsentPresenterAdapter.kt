/*
 * Adapts the consent view's ConsentListener interface onto a ScreenListener, so the view can be
 * wired to any presenter implementing that interface.
 */
package com.garsavex.sdk.internal

/**
 * Forwards each consent callback to the presenter one-to-one, unchanged.
 */
internal class ConsentPresenterAdapter(
    private val presenter: ScreenListener,
) : AadhaarConsentView.ConsentListener {

    override fun onConsentStateChanged(consentState: PermissionState) {
        presenter.onConsentStateChanged(consentState)
    }

    override fun onRetryClicked() {
        presenter.onRetryClicked()
    }

    override fun onCloseRequested() {
        presenter.onCloseRequested()
    }

    override fun onProceedRequested() {
        // The adapter never checks consent state before forwarding, so whether proceeding is
        // allowed is left to the presenter.
        presenter.onProceedRequested()
    }
}
