package com.garsavex.sdk.internal

import com.garsavex.Result

/**
 * The error screen as ErrorFlowPresenter drives it: the error state its ErrorStateView shows, and
 * the screen's ways out.
 */
internal interface ErrorScreenContract {
    fun showAadhaarError()
    fun showCameraAccessError()
    fun showCameraStartError()
    fun showMicrophoneError()
    fun showRecordAudioError()
    fun showNetworkError()
    fun showNfcDisabled()
    fun showNfcNotAvailable()
    fun showDocumentNfcError()
    fun showSessionError()
    fun showSetupError()
    fun showUnsupportedSdkVersion()
    fun showUploadingFailed()

    fun finishFlow()
    fun onResult(status: Result.Status, error: Result.Error?)
    fun navigateBack()
    fun onContinue()
    fun checkCameraPermission(permission: String)
    fun openAppSettings()
    fun resetNavigation()
    fun startNfc()
    fun finishSession()
}
