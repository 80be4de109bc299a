/*
 * Presenter for the upload step that builds its screen lazily on first access, choosing the screen
 * type by feature flag, and takes its view from that screen. Most actions delegate to a lazily
 * obtained presenter or to the navigation manager. showLoading starts the background send service
 * when no upload is running. Otherwise it cancels or retries, depending on whether
 * submit-for-approval has finished. An upload status listener hands pending media to the presenter
 * on DONE and is removed on destroy.
 */
package com.garsavex.sdk.internal

import android.view.View
import com.garsavex.Result
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

@ScreenScope
internal class UploadScreen @Inject constructor(
    private val activity: NfcReaderActivity,
    private val featureFlags: FeatureFlags,
    private val presenter: Lazy<UploadStatusListener>,
    private val model: Lazy<FrameSource>,
    private var sessionArguments: SessionArguments,
    private var startSessionData: StartSessionData,
    private val verificationState: VerificationState,
    private val viewDependencies: InflationContext,
    private val resourcesProvider: ThemeDrawables,
    private val sessionServices: NetworkDependencies,
    private val navigationManager: NavigationManager,
    private val analytics: Analytics
) : BaseFlowPresenter(), VerificationView {
    /**
     * NONE skips locking, so the first access must not race between threads; after that, the same
     * screen is returned every time.
     */
    private val contentScreenLazy: kotlin.Lazy<ScreenView> = lazy(LazyThreadSafetyMode.NONE) {
        // The inflation context is set only while the screen is constructed; the finally clears it
        // even if construction throws.
        InflationContext.setContext(viewDependencies)
        try {
            // The new flow gets the collected frame list and the final-data state, while the
            // legacy view starts with an empty list and false.
            if (featureFlags.isNewFlow) {
                StatusScreen(
                    activity,
                    viewDependencies,
                    sessionServices.languageUtil.strings,
                    resourcesProvider,
                    model.get().frameList,
                    SessionStateHelper.hasFinalData(startSessionData),
                    actionListener,
                    sessionServices.analytics
                )
            } else {
                UploadView(
                    activity,
                    viewDependencies,
                    sessionServices.languageUtil.strings,
                    resourcesProvider,
                    emptyList(),
                    false,
                    actionListener,
                    analytics
                )
            }
        } finally {
            InflationContext.clearContext()
        }
    }

    private val contentScreen: ScreenView
        get() = contentScreenLazy.value

    /**
     * Reading view forces contentScreen to be built first.
     */
    private val viewLazy = lazy(LazyThreadSafetyMode.NONE) { contentScreen.getView() }
    override val view: View
        get() = viewLazy.value

    private val sessionId: String?
        get() = verificationState.selectedDocument

    /**
     * Throws MissingStateException when the session is absent, so every method that touches it
     * assumes the session was set before this screen runs.
     */
    private val authenticationSession: Session
        get() = verificationState.authenticationFlowSession
            ?: throw MissingStateException("verificationState.authenticationFlowSession must not be null at UploadScreen")

    override fun showProgress() {
        // Relaunches the session with the current locale, then finishes this activity.
        val finishNewSession = sessionArguments.copy(locale = sessionServices.languageUtil.locale)
        SessionLauncher.launch(activity, finishNewSession)
        activity.finish()
    }

    override fun showIntro() {
        showLoading()
        contentScreen.hideProgress()
    }

    override fun showCamera() {
        val startTime = SystemClock().now()
        // The wait runs in a coroutine, so the caller returns immediately.
        scope.launch { presenter.get().delayUntil(startTime) }
    }

    override val page: PageType = PageType.upload

    override fun showReview() {
        // With review disabled, the library closes at once with DONE instead of navigating
        // forward.
        if (featureFlags.isReviewEnabled) {
            navigationManager.goForward()
        } else {
            activity.closeLibrary(true, Result.Status.DONE)
        }
    }

    override fun showSuccess() {
        contentScreen.showProgress()
    }

    override fun create() {
        super.create()
        presenter.get().onPause()
    }

    override fun destroy() {
        super.destroy()
        sessionServices.uploadManager.removeStatusListener(statusListener)
    }

    override fun showLoading() {
        if (sessionServices.uploadManager.isUploading().not()) {
            sessionServices.uploadManager.removeStatusListener(statusListener)
            SendAuthenticationFlowDataToServerService.start(
                activity.applicationContext,
                SendAuthenticationFlowDataToServerService.ACTION_SEND_DATA,
                sessionArguments,
                startSessionData,
                authenticationSession,
                sessionId,
                featureFlags
            )
        } else {
            // During an upload, a finished submit-for-approval cancels through a coroutine;
            // otherwise a retry is requested directly.
            if (authenticationSession.status.isSubmitForApprovalRequestDone) {
                scope.launch { presenter.get().onCancel() }
            } else {
                presenter.get().onRetry()
            }
        }
        contentScreen.hideProgress()
    }

    override fun setCurrentStep(currentStep: Int) {
        contentScreen.setCurrentStep(currentStep)
    }

    override fun showHelp() {
        // The flag is set before cancelling, so a later showLoading during an upload takes the
        // cancel branch.
        authenticationSession.status.isSubmitForApprovalRequestDone = true
        presenter.get().onCancel()
    }

    override fun showError(errorType: Int) {
        navigationManager.showErrorType(errorType)
    }

    override fun onBackPressed(): Boolean {
        // Always returns true, consuming the back press after notifying the presenter.
        presenter.get().onStart()
        return true
    }

    override fun showStatus(verificationStatus: VerificationStatus) {
        contentScreen.showVerificationStatus(verificationStatus)
        // Showing a status also moves straight on to review or closing, as decided by showReview.
        showReview()
    }

    override fun dismiss() {
        activity.close()
    }

    /**
     * Only DONE triggers an action; every other status is ignored.
     */
    private val statusListener: UploadManager.UploadStatusListener =
        object : UploadManager.UploadStatusListener {
            override fun onStatusChanged(status: ResultStatus) {
                when (status) {
                    ResultStatus.DONE -> {
                        presenter.get().setSessionToken(sessionServices.uploadManager.getPendingMedia())
                    }
                    else -> Unit
                }
            }
        }

    /**
     * Passed into whichever screen gets built, routing its clicks back to this presenter.
     */
    val actionListener: ScreenView.Listener =
        object : ScreenView.Listener {
            override fun onPrimaryClick() {
                showReview()
            }

            override fun onSecondaryClick() {
                presenter.get().onComplete()
            }

            override fun onClose() {
                presenter.get().onResume()
            }
        }

}
