package com.garsavex.sdk.internal

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.garsavex.Result
import dagger.Lazy
import javax.inject.Inject

/**
 * Error screen presenter. It forwards contract calls to the view and user actions to
 * ErrorFlowPresenter, which is held as Lazy and so is only created on first use.
 */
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
     * The view is built on first access with an unsynchronized lazy, so it must only be touched
     * from one thread.
     */
    override val view: ErrorStateView by lazy(LazyThreadSafetyMode.NONE) {
        // the view is inflated with the screen's dependencies made current
        InflationContext.push(viewDependencies)
        try {
            ErrorStateView(
                context = activity,
                locale = sessionServices.languageUtil.locale,
                resourcesProvider = resourcesProvider,
                analytics = analytics,
                actionListener = object : ErrorStateView.ErrorActionListener {
                    override fun onRetryClicked() {
                        presenter.get().onRetry()
                    }

                    override fun onCloseClicked() {
                        presenter.get().onClose()
                    }

                    override fun onCancelClicked() {
                        presenter.get().onCancel()
                    }

                    override fun onHelpClicked() {
                        presenter.get().onHelp()
                    }

                    override fun onContinueClicked() {
                        presenter.get().onContinue()
                    }

                    override fun onBackClicked() {
                        presenter.get().onBack()
                    }

                    override fun onError(error: Result.Error?) {
                        presenter.get().onError(error)
                    }

                }
            )
        } finally {
            // Popping in finally keeps the inflation context balanced even if building the view
            // throws.
            InflationContext.pop()
        }
    }

    override val page: PageType = PageType.error

    // Start region - ErrorScreenContract
    override fun showProgress() {
        view.showProgress()
    }

    override fun showSuccess() {
        view.showSuccess()
    }

    override fun showInfo() {
        view.showInfo()
    }

    override fun showWarning() {
        view.showWarning()
    }

    override fun showError() {
        view.showError()
    }

    override fun hideContent() {
        view.hideContent()
    }

    override fun showRetry() {
        view.showRetry()
    }

    override fun showCancel() {
        view.showCancel()
    }

    override fun showHelp() {
        view.showHelp()
    }

    override fun showClose() {
        view.showClose()
    }

    override fun showLoading() {
        view.showLoading()
    }

    override fun hideLoading() {
        view.hideLoading()
    }
    // End region - ErrorScreenContract

    // Start region - Error Flow
    override fun finishFlow() {
        activity.close()
    }

    override fun onResult(status: Result.Status, error: Result.Error?) {
        activity.notifyResult(false, status, error)
    }

    override fun navigateBack() {
        navigationHelper.navigateBack()
    }
    // End region - Error Flow

    lateinit var errorState: ErrorState

    /**
     * errorState must be assigned before create(), or the lateinit access throws. The view is
     * refreshed before the flow presenter starts with that state.
     */
    override fun create() {
        super.create()

        view.refresh()
        presenter.get().start(errorState)
    }

    override fun showNoCamera() {
        view.showNoCamera()
    }

    override fun showNoNfc() {
        view.showNoNfc()
    }

    override fun onBackPressed(): Boolean {
        presenter.get().onBackPressed()
        // Back is always consumed here; ErrorFlowPresenter decides what it does.
        return true
    }

    override fun onContinue() {
        with(navigationManager) {
            // Inside the Flow screen, navigation stays in place and goes to document selection
            // from session start 0. Otherwise the session activity is relaunched with the base URL
            // of the current language.
            if (currentScreen() == FlowScreen.Flow) {
                navigate {
                    DocumentSelectState(
                        screens = listOf(
                            FlowScreen.Flow,
                            FlowScreen.Upload,
                            FlowScreen.Finished
                        ),
                        sessionStart = 0,
                        newLanguage = sessionServices.languageUtil.language
                    )
                }
            } else {
                ActivityNavigator.launch(
                    activity,
                    SessionArguments.withBaseUrl(
                        sessionArguments,
                        sessionServices.languageUtil.baseUrl
                    )
                )
                // Finishing after the launch lets the new activity replace this one.
                activity.finish()
            }
        }
    }

    override fun resume() {
        super.resume()

        view.refresh()
        presenter.get().onResume()
    }

    override fun checkCameraPermission(permission: String) {
        // On a device without a camera, the result is PERMISSION_DENIED without checking the
        // permission itself.
        if (!activity.application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // no camera on the device: report the permission as denied
            presenter.get().onCameraPermissionResult(PackageManager.PERMISSION_DENIED)
        } else {
            presenter.get().onCameraPermissionResult(
                ContextCompat.checkSelfPermission(activity.baseContext, permission)
            )
        }
    }

    override fun openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI targets this app's details page in system settings.
            data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(this)
        }
    }

    override fun resetNavigation() {
        with(navigationManager) {
            // Navigation state is cleared before restarting.
            clear()
            restart()
        }
    }

    override fun startNfc() {
        nfcClient.start(activity)
    }

    override fun finishSession() {
        ActivityNavigator.launch(
            activity,
            SessionArguments.withBaseUrl(sessionArguments, sessionServices.languageUtil.baseUrl)
        )
        activity.finish()
    }
}
