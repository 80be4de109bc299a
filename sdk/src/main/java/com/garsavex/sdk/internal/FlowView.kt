/*
 * Lists what a flow screen must do for its controller: lifecycle hooks, showing intro, steps,
 * camera, messages and spinner, finishing, dismissing, opening URLs and requesting permissions.
 * isCameraReady is the only member that returns a value.
 */
package com.garsavex.sdk.internal

/**
 * Interface for the actions that can be performed on the sdk flow.
 */
internal interface FlowView {
    fun onStart()
    fun onStop()
    fun showIntro(featureFlags: FeatureFlags, vendorName: String?, intros: List<TranslatedString>?, geoIp: GeoIp?)
    fun finishFlow()
    fun dismiss()
    fun openUrl(url: String)
    fun refreshView()
    fun isCameraReady(): Boolean
    fun showSpinner()
    fun hideKeyboard()
    fun retry()
    fun showRetry()
    fun showCamera()
    fun showResubmittedSession(resubmittedSession: VerificationRejectionCategory?)
    fun showMessage(type: Int)
    fun showSteps(steps: List<InflowStep>)
    fun showDocumentSteps(steps: List<InflowStep>)
    fun requestPermissions(permissions: List<Permission>)
}
