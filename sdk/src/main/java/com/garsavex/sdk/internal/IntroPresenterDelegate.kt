/*
 * Forwards each intro view callback to the matching handler on the intro presenter, fetched
 * through a dagger Lazy so the presenter is created on the first callback and reused afterwards.
 */
package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

internal class IntroPresenterDelegate @Inject constructor(
        private val introPresenter: Lazy<IntroPresenter>
) : VerificationIntroView.IntroListener {
    override fun onDismiss() {
        introPresenter.get().handleDismiss()
    }

    override fun onContinue() {
        introPresenter.get().handleContinue()
    }

    override fun onAccept() {
        introPresenter.get().handleAccept()
    }

    override fun onDecline() {
        introPresenter.get().handleDecline()
    }

    override fun onProceed() {
        introPresenter.get().handleProceed()
    }
}
