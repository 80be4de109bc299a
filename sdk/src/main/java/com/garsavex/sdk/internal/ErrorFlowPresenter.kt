package com.garsavex.sdk.internal

import android.Manifest
import android.content.pm.PackageManager
import com.garsavex.Result
import javax.inject.Inject

/**
 * The error screen's logic: picks the ErrorStateView state for the error code and turns the
 * view's buttons into the screen's actions.
 */
internal class ErrorFlowPresenter @Inject constructor(
    private val screen: ErrorScreenContract,
    private val analytics: Analytics
) {
    private var errorType = SessionPresenter.SESSION_ERROR
    private var settingsOpened = false

    fun start(errorState: ErrorState) {
        errorType = errorState.errorType
        when (errorType) {
            SessionPresenter.SESSION_ERROR -> screen.showSessionError()
            SessionPresenter.NETWORK_ERROR -> screen.showNetworkError()
            26 -> screen.showCameraAccessError()
            27 -> screen.showRecordAudioError()
            28 -> screen.showCameraStartError()
            30 -> screen.showNfcNotAvailable()
            31 -> screen.showNfcDisabled()
            32 -> screen.showMicrophoneError()
            33 -> screen.showDocumentNfcError()
            34 -> screen.showAadhaarError()
            else -> screen.showSetupError()
        }
    }

    /** Back from settings: the permission is checked again. */
    fun onResume() {
        if (settingsOpened) screen.checkCameraPermission(permission())
    }

    fun onBackPressed() = screen.finishFlow()

    /** Allow access (camera or microphone permission). */
    fun onClose() {
        settingsOpened = false
        screen.checkCameraPermission(permission())
    }

    /** Granted: back to the screen that needed it; denied: the app settings, once per click. */
    fun onCameraPermissionResult(result: Int) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            screen.navigateBack()
        } else if (!settingsOpened) {
            settingsOpened = true
            screen.openAppSettings()
        }
    }

    /** Cancel: the flow ends with the error of the state shown. */
    fun onError(error: Result.Error?) {
        analytics.sendEvent(ErrorScreenExitClickedEvent)
        screen.onResult(Result.Status.CANCELED, error)
    }

    fun onRetry() {
        analytics.sendEvent(ErrorScreenTryAgainClickedEvent)
        screen.navigateBack()
    }

    fun onContinue() {
        analytics.sendEvent(ErrorScreenTryAgainClickedEvent)
        screen.onContinue()
    }

    fun onDocumentNfcRetry() = screen.onContinue()

    fun onNfcDisabledAllowAccess() = screen.startNfc()

    fun onSettingsRetry() = screen.resetNavigation()

    private fun permission() =
        if (errorType == 27) Manifest.permission.RECORD_AUDIO else Manifest.permission.CAMERA
}
