/*
 * Contract for a screen view that exposes its Android View, shows the step, verification status
 * and progress, and reports clicks through Listener.
 */
package com.garsavex.sdk.internal

import android.view.View

internal interface ScreenView {

    interface Listener {

        fun onPrimaryClick()

        fun onSecondaryClick()

        fun onClose()
    }

    fun getView(): View

    fun setCurrentStep(currentStep: Int)

    fun showVerificationStatus(verificationStatus: VerificationStatus)

    fun showProgress()

    fun hideProgress()

}
