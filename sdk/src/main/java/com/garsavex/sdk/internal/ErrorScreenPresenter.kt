/*
 * Drives the error screen of NfcReaderActivity. It lazily builds an ErrorStateView and forwards
 * each of the view's listener callbacks to ErrorFlowPresenter. That presenter calls back through
 * ErrorScreenContract to choose which error the view shows, and through the flow methods to close,
 * navigate back or report a result. create and resume reset the retry button before notifying the
 * flow presenter, and create needs errorState to be assigned first. Relaunching the session
 * re-creates GarsavexActivity with the current language's locale and finishes this activity.
 */
package com.garsavex.sdk.internal

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.garsavex.Result
import com.garsavex.sdk.internal.SessionArguments.Companion.withLocale
import com.garsavex.sdk.views.base.verification.GarsavexActivity
import dagger.Lazy
import javax.inject.Inject

/**
 * presenter is a dagger Lazy, so ErrorFlowPresenter is only resolved when a callback or lifecycle
 * method first calls get.
 */
@ScreenScope
internal class ErrorScreenPresenter @Inject constructor(
    private val activity: NfcReaderActivity,
    private val presenter: Lazy<ErrorFlowPresenter>,
    private val viewDependencies: InflationContext,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val sessionServices: NetworkDependencies,
    private val sessionArguments: SessionArguments,
    private val navigationManager: NavigationManager,
    private val nfcClient: NfcClient,
    private val navigationHelper: NavigationHelper,
    private val analytics: Analytics
) : BaseFlowPresenter(), ErrorScreenContract {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access, from any show method or from
     * create, must not race with another thread.
     */
    override val view: ErrorStateView by lazy(LazyThreadSafetyMode.NONE) {
        // the view is inflated with the screen's dependencies made current
        InflationContext.push(viewDependencies)
        try {
            ErrorStateView(
                context = activity,
                strings = sessionServices.languageUtil.localizedStrings(),
                resources = resourcesProvider,
                analytics = analytics,
                listener = object : ErrorStateView.ErrorActionListener {
                    override fun onRetry() {
                        presenter.get().onRetry()
                    }

                    override fun onClose() {
                        presenter.get().onClose()
                    }

                    override fun onDocumentNfcRetry() {
                        presenter.get().onDocumentNfcRetry()
                    }

                    override fun onNfcDisabledAllowAccess() {
                        presenter.get().onNfcDisabledAllowAccess()
                    }

                    override fun onContinue() {
                        presenter.get().onContinue()
                    }

                    override fun onSettingsRetry() {
                        presenter.get().onSettingsRetry()
                    }

                    // This overload of onClose passes the error on to onError instead of calling
                    // the plain onClose.
                    override fun onClose(error: Result.Error?) {
                        presenter.get().onError(error)
                    }

                }
            )
        } finally {
            // pop runs in finally, so a failing constructor does not leave the screen's
            // dependencies current for later inflations.
            InflationContext.pop()
        }
    }

    override val page: PageType = PageType.error

    // Start region - ErrorScreenContract
    override fun showAadhaarError() {
        view.showAadhaarError()
    }

    override fun showCameraAccessError() {
        view.showCameraAccessError()
    }

    override fun showCameraStartError() {
        view.showCameraStartError()
    }

    override fun showMicrophoneError() {
        view.showMicrophoneError()
    }

    override fun showRecordAudioError() {
        view.showRecordAudioError()
    }

    override fun showNetworkError() {
        view.showNetworkError()
    }

    override fun showNfcDisabled() {
        view.showNfcDisabled()
    }

    override fun showNfcNotAvailable() {
        view.showNfcNotAvailable()
    }

    override fun showDocumentNfcError() {
        view.showDocumentNfcError()
    }

    override fun showSessionError() {
        view.showSessionError()
    }

    override fun showSetupError() {
        view.showSetupError()
    }

    override fun showUnsupportedSdkVersion() {
        view.showUnsupportedSdkVersion()
    }

    override fun showUploadingFailed() {
        view.showUploadingFailed()
    }
    // End region - ErrorScreenContract

    // Start region - Error Flow
    override fun finishFlow() {
        activity.close()
    }

    override fun onResult(status: Result.Status, error: Result.Error?) {
        // false is passed as the first argument to endAuthenticationFlowWithStatus for every
        // result reported from this screen.
        activity.endAuthenticationFlowWithStatus(false, status, error)
    }

    override fun navigateBack() {
        navigationHelper.navigateBack()
    }
    // End region - Error Flow

    lateinit var errorState: ErrorState

    override fun create() {
        super.create()

        // The retry button is reset on both create and resume, before the flow presenter is
        // notified.
        view.resetRetryButton()
        // errorState is lateinit, so create throws if errorState was not assigned before this
        // call.
        presenter.get().start(errorState)
    }

    override fun onBackPressed(): Boolean {
        presenter.get().onBackPressed()
        // Returning true marks the back press as handled, and the flow presenter decides what
        // follows.
        return true
    }

    override fun onContinue() {
        with(navigationManager) {
            // Inside the Flow screen, navigation stays in place and goes to document selection
            // from session start 0. Otherwise the session activity is relaunched in the current
            // language.
            if (getCurrentScreen() == FlowScreen.Flow) {
                navigate {
                    NavigationState(
                        screens = listOf(
                            FlowScreen.Flow,
                            FlowScreen.Upload,
                            FlowScreen.Finished
                        ),
                        index = 0,
                        availableLanguages = sessionServices.languageUtil.availableLanguages()
                    )
                }
            } else {
                // withLocale carries the current language into the arguments of the relaunched
                // session.
                ActivityNavigator(activity).launch(
                    GarsavexActivity.createIntent(
                        activity,
                        sessionArguments.withLocale(sessionServices.languageUtil.locale)
                    )
                )
                // finish ends this activity after the new one is launched, so the relaunched
                // session takes its place.
                activity.finish()
            }
        }
    }

    override fun resume() {
        super.resume()

        view.resetRetryButton()
        presenter.get().onResume()
    }

    override fun checkCameraPermission(permission: String) {
        if (!activity.application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // no camera on the device: report the permission as denied
            presenter.get().onCameraPermissionResult(PackageManager.PERMISSION_DENIED)
        } else {
            // The grant result from ContextCompat is passed through unchanged, as
            // PERMISSION_GRANTED or PERMISSION_DENIED.
            presenter.get().onCameraPermissionResult(
                ContextCompat.checkSelfPermission(activity.baseContext, permission)
            )
        }
    }

    override fun openAppSettings() {
        // The package URI opens this app's details page in the system settings, where the user can
        // change its permissions.
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(this)
        }
    }

    override fun resetNavigation() {
        with(navigationManager) {
            clear()
            restart()
        }
    }

    override fun startNfc() {
        nfcClient.start(activity)
    }

    override fun finishSession() {
        // This is the same relaunch as the non-Flow branch of onContinue.
        ActivityNavigator(activity).launch(
            GarsavexActivity.createIntent(
                activity,
                sessionArguments.withLocale(sessionServices.languageUtil.locale)
            )
        )
        activity.finish()
    }
}
