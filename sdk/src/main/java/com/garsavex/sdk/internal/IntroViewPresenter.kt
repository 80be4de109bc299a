/*
 * Drives the intro screen of NfcReaderActivity. It hosts a VerificationIntroView inside its own
 * FrameLayout and forwards lifecycle, back-press and permission events to IntroPresenter, which
 * calls back into the FlowView methods here. On create it registers for permission results and
 * starts IntroPresenter. When capture steps arrive, it stores them in VerificationState and gives
 * NavigationManager an ordered screen list built from feature flags.
 */
package com.garsavex.sdk.internal

import android.widget.FrameLayout

import javax.inject.Inject
import javax.inject.Provider

@ScreenScope
internal class IntroViewPresenter @Inject constructor(
    private val activity: NfcReaderActivity,
    private val permissions: PermissionsRequester,
    private val languageUtil: LanguageUtil,
    private val navigationManager: NavigationManager,
    private val viewProvider: Provider<VerificationIntroView>,
    private val introPresenter: IntroPresenter,
    private val verificationState: VerificationState,
    private val startSessionData: StartSessionData,
    private val featureFlags: FeatureFlags
) : BasePresenter(), FlowView, PermissionsRequester.PermissionResultListener {

    /**
     * The same layout serves as the view for the presenter's whole life; showIntro only swaps its
     * child.
     */
    private val layout = FrameLayout(activity)
    /**
     * Set only in showIntro, so any method touching introView before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var introView: VerificationIntroView

    override val view: FrameLayout
        get() = layout
    override val page: PageType = PageType.intro

    override fun create() {
        super.create()
        permissions.registerListener(listenerOwner(), this)
        introPresenter.start()
    }

    override fun finishFlow() {
        introView.hideLoading()
    }

    override fun requestPermissions(permissions: List<Permission>) {
        // 243 is the request code checked in onPermissionsResult
        this.permissions.requestPermissions(243, permissions)
    }

    override fun showIntro(
        featureFlags: FeatureFlags,
        vendorName: String?,
        intros: List<TranslatedString>?,
        geoIp: GeoIp?
    ) {
        introView = viewProvider.get()
        // The view is filled with intros and a layout direction before it is attached, so it
        // appears in its final state.
        introView.showIntros(vendorName, intros, geoIp)
        introView.layoutDirection = languageUtil.currentLayoutDirection()
        // Old children are removed first, so repeated calls leave only the newest view in the
        // layout.
        view.removeAllViews()
        view.addView(introView)
        introPresenter.onIntroShown()
    }

    override fun openUrl(url: String) {
        introView.showTerms(url)
    }

    override fun onBackPressed(): Boolean {
        introPresenter.onBackPressed()
        // Back presses are always reported as consumed; IntroPresenter decides what happens.
        return true
    }

    override fun dismiss() {
        activity.close()
    }

    override fun onStart() {
        showMessage(27)
    }

    override fun onStop() {
        showMessage(26)
    }

    override fun showRetry() {
        introView.showConsent()
    }

    override fun retry() {
        showMessage(ErrorType.GENERIC)
    }

    override fun showMessage(type: Int) {
        navigationManager.showErrorType(type)
    }

    override fun showCamera() {
        introView.showIntro()
    }

    override fun refreshView() {
        introView.hideAllViews()
    }

    override fun hideKeyboard() {
        showMessage(30)
    }

    override fun onPermissionsResult(requestCode: Int, results: List<PermissionResult>) {
        LogTags.introTag.debug("onRequestPermissionsResult($requestCode, $results)")
        // Results for any other request code are ignored.
        when (requestCode) {
            243 -> {
                // An empty result list produces no callback to IntroPresenter.
                if (results.isNotEmpty()) {
                    // A permission counts as granted if any entry for it is granted; results
                    // [Camera granted, Microphone denied] give camera=true, microphone=false.
                    val camera = results.any { permission -> permission.permission == Permission.Camera && permission.granted }
                    val microphone = results.any { permission -> permission.permission == Permission.Microphone && permission.granted }
                    introPresenter.onPermissionsResult(camera, microphone)
                }
            }
        }
    }

    override fun showSpinner() {
        introView.showLoading()
    }

    override fun showSteps(steps: List<CaptureStep>) {
        // The steps are stored with the session data before the screen list is built and
        // navigation starts.
        verificationState.withStartSessionData(startSessionData, steps)

        val orderedSteps = buildFlowSteps()
        // CountrySelect goes in front of the built list; with every flag off the list becomes
        // CountrySelect, Flow, Upload.
        orderedSteps.add(0, FlowScreen.CountrySelect)
        navigationManager.navigate {
            NavigationState(
                navSteps = orderedSteps,
                currentStep = 0,
                availableLanguages = listOf(languageUtil.currentLanguage())
            )
        }
    }

    override fun isCameraReady(): Boolean {
        return introView.handleBackPress()
    }

    override fun showResubmittedSession(resubmittedSession: VerificationRejectionCategory?) {
        verificationState.isResubmissionFromDecision = false
        verificationState.resubmittedSession = resubmittedSession
        // Navigation holds the Resubmission screen alone, starting at index 0.
        navigationManager.navigate {
            NavigationState(
                navSteps = listOf(FlowScreen.Resubmission),
                currentStep = 0,
                availableLanguages = listOf(languageUtil.currentLanguage())
            )
        }
    }

    /**
     * Same as showSteps, but without CountrySelect in front.
     */
    override fun showDocumentSteps(steps: List<CaptureStep>) {
        verificationState.withStartSessionData(startSessionData, steps)

        navigationManager.navigate {
            NavigationState(
                navSteps = buildFlowSteps(),
                currentStep = 0,
                availableLanguages = listOf(languageUtil.currentLanguage())
            )
        }
    }

    /**
     * Screens go in a fixed order: optional PoaDocumentSelect, optional DocumentSelect, then Flow
     * and Upload, then optional Finished. With final data and every flag on, all five appear. The
     * list is mutable so showSteps can prepend to it.
     */
    private fun buildFlowSteps(): MutableList<FlowScreen> {
        val orderedSteps = mutableListOf<FlowScreen>()
        if (startSessionData.hasFinalData() && featureFlags.poaDocumentSelectEnabled) {
            orderedSteps += FlowScreen.PoaDocumentSelect
        }
        // DocumentSelect needs both flags; either one alone adds nothing.
        if (featureFlags.documentSelectEnabled && featureFlags.nonDocumentFlowEnabled) {
            orderedSteps += FlowScreen.DocumentSelect
        }
        orderedSteps += FlowScreen.Flow
        orderedSteps += FlowScreen.Upload
        if (featureFlags.finishedScreenEnabled) {
            orderedSteps += FlowScreen.Finished
        }
        return orderedSteps
    }
}
