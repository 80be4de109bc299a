package com.garsavex.sdk.internal

import dagger.Lazy
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The intro's logic between its screen (FlowView, IntroViewPresenter) and its data (SessionControl,
 * IntroPresenterImpl): loads the intros and the configuration and shows them, asks for the camera
 * (and the microphone when the session records audio), then moves the flow on to the session's steps.
 */
@ScreenScope
internal class IntroPresenter @Inject constructor(
    private val view: Lazy<FlowView>,
    private val control: SessionControl,
    private val permissions: PermissionsRequester,
    private val verificationState: VerificationState,
    private val getSessionFlowSteps: GetSessionFlowSteps,
    private val getNonDocumentFlowSteps: PoaStep,
) {
    private val scope = MainScope()
    private val sessionData = control.getSessionData()
    private val featureFlags = control.getSessionArguments()
    private var tosUrl = sessionData.tosUrl

    init {
        control.presenter = this
    }

    fun start() {
        scope.launch { control.loadIntros() }
    }

    fun showIntros(intros: List<TranslatedString>) {
        scope.launch { control.handleDecision(intros) }
    }

    fun showNoIntros() = showIntros(emptyList())

    /** The configuration is in: the intro shows with its geo-IP (the view asks for the consent from it). */
    fun showDecision(geoIp: GeoIp, intros: List<TranslatedString>, tosUrl: String) {
        this.tosUrl = tosUrl
        verificationState.geoIp = geoIp
        view.get().showIntro(featureFlags, sessionData.vendorName, intros, geoIp)
    }

    /** No configuration: the network error when there was no answer, else the session error. */
    fun showError(error: Throwable) {
        view.get().showMessage(if (error is IOException) SessionPresenter.NETWORK_ERROR else SessionPresenter.SESSION_ERROR)
    }

    fun onIntroShown() {
        view.get().finishFlow()
    }

    /** Back closes the terms page when it is open, else asks to quit. */
    fun onBackPressed() {
        if (!view.get().isCameraReady()) view.get().dismiss()
    }

    fun handleDismiss() = view.get().dismiss()

    /** The privacy policy and terms link: the configuration's terms page. */
    fun handleContinue() = view.get().openUrl(tosUrl)

    /** The consent declined: back to the intro. */
    fun handleAccept() = view.get().showCamera()

    /** The terms page closed: back to the screen under it. */
    fun handleDecline() {
        view.get().isCameraReady()
    }

    /** Start (after the consent where it was asked): the camera, and the microphone when audio is recorded. */
    fun handleProceed() {
        val missing = buildList {
            if (!permissions.isGranted(Permission.Camera)) add(Permission.Camera)
            if (needsMicrophone()) add(Permission.Microphone)
        }
        if (missing.isEmpty()) proceed() else view.get().requestPermissions(missing)
    }

    fun onPermissionsResult(camera: Boolean, microphone: Boolean) {
        when {
            !camera -> view.get().onStop()
            !microphone && needsMicrophone() && featureFlags.isAudioPermissionRequired() -> view.get().onStart()
            else -> proceed()
        }
    }

    private fun needsMicrophone() = featureFlags.isAudioRecordingEnabled() && featureFlags.isMicrophonePermissionCheckEnabled() &&
        !permissions.isGranted(Permission.Microphone)

    /**
     * A resubmitted session goes to its feedback; otherwise the session's steps (the steps without a
     * document while none is chosen; the document choice sets its own), with the country choice first
     * when the session has no country (the country choice then hands on to the document choice).
     */
    private fun proceed() {
        val resubmitted = sessionData.resubmittedSession
        if (resubmitted != null) return view.get().showResubmittedSession(resubmitted)
        val sessionSteps = if (!featureFlags.nonDocumentFlowEnabled && sessionData.hasSessionData()) {
            getSessionFlowSteps.execute(GetSessionFlowSteps.Params(sessionData))
        } else {
            emptyList()
        }
        val steps = sessionSteps.ifEmpty { getNonDocumentFlowSteps.execute(PoaStep.State(sessionData.hasFinalData())) }
        if (control.hasPreselectedCountry()) return view.get().showDocumentSteps(steps)
        verificationState.isCountryNotSupported = true
        view.get().showSteps(steps)
    }
}
