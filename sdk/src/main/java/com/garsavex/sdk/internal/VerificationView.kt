/*
 * Display contract for the verification screen: commands that switch between progress, intro,
 * camera, review, success, error, status, loading and help, plus dismissal and step tracking.
 */
package com.garsavex.sdk.internal

internal interface VerificationView {
    fun showProgress()
    fun showIntro()
    fun showCamera()
    fun showReview()
    fun showSuccess()
    fun dismiss()
    fun showError(errorType: Int)
    fun showStatus(verificationStatus: VerificationStatus)
    fun showLoading()
    fun setCurrentStep(currentStep: Int)
    fun showHelp()
}
