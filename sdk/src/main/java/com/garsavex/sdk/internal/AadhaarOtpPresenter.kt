/*
 * Backs an Aadhaar OTP screen by relaying view callbacks to one OtpView, overlaying an
 * ErrorStateView when onDone fires, and, on onError, handing off to a fresh GarsavexActivity that
 * shows a generic error before this activity finishes. Lifecycle hooks are forwarded to
 * ConsentActions and NavigationManager: create calls onNegative after super.create, destroy calls
 * onProceed before super.destroy, and onPause moves navigation forward. pendingFlow is the only
 * mutable state; it is set when an overlay is added and cleared when onStop removes it.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.views.base.verification.GarsavexActivity
import javax.inject.Inject
import javax.inject.Provider

@ScreenScope
internal class AadhaarOtpPresenter @Inject constructor(
    private val activity: NfcReaderActivity,
    private val strings: LocalizedStrings,
    private val sessionArguments: SessionArguments,
    private val startSessionData: StartSessionData,
    private val presenter: ConsentActions,
    private val getCurrentSystemLanguage: CurrentLanguageProvider,
    viewProvider: Provider<OtpView>,
    private val navigationManager: NavigationManager,
    private val viewDependencies: ViewDependencies,
    branding: InternalBranding,
    private val errorViewListener: ErrorViewListener,
    private val analytics: Analytics
) : BasePresenter(), ViewCallbacks {
    override val page = PageType.aadhaar_otp_input

    /**
     * Taken from the provider once at construction, so every callback below targets the same
     * OtpView instance.
     */
    override val view: OtpView = viewProvider.get()
    private val viewTheme = ThemeDrawables(activity, branding)
    /**
     * The overlay added by onDone, or null when none is shown; onStop uses it to remove that
     * overlay with the same theme it was added with.
     */
    private var pendingFlow: ErrorStateView? = null

    override fun onRetry() = view.clearInput()

    override fun onDone() {
        // Makes viewDependencies current while ErrorStateView is built; the finally block pops it
        // even if construction or showAadhaarError throws, keeping pushes and pops paired.
        ViewDependencies.push(viewDependencies)
        try {
            showAdditionalInput(ErrorStateView(activity, strings, viewTheme, analytics, errorViewListener).also {
                it.showAadhaarError()
            })
        } finally {
            ViewDependencies.pop()
        }
    }

    override fun onReset() = view.clearInput()
    override fun onCancel() = activity.close()
    override fun onCompleted() = view.showCompleted()
    /**
     * Replaces this screen with a new GarsavexActivity opened on the error screen; safeScreenIndex 0
     * points at the only history entry, FlowScreen.Error.
     */
    override fun onError() {
        activity.startActivity(
            GarsavexActivity.createStartIntent(
                activity,
                sessionArguments,
                startSessionData,
                NavigationState(
                    screens = listOf(FlowScreen.Error),
                    index = 0,
                    availableLanguages = listOf(getCurrentSystemLanguage.execute()),
                    modalScreens = listOf(ModalScreen.ModalErrorScreen(ErrorState(ErrorType.GENERIC)))
                )
            )
        )
        // Finishing after startActivity removes this screen from the back stack, so backing out of
        // the new error activity does not return to OTP entry.
        activity.finish()
    }

    override fun setButtonEnabled(isEnabled: Boolean) = view.setSubmitEnabled(isEnabled)
    override fun setTimeLeft(secondsLeft: Int) = view.setResendSecondsLeft(secondsLeft)

    override fun start() {
        super.start()
        showInput()
    }

    override fun onResume() {
        view.resume()
    }

    /** The code was taken (OtpPresenterImpl's only call): the flow goes on past the Aadhaar screens (it went back to the consent). */
    override fun onPause() {
        navigationManager.goForward()
    }

    override fun onStop() {
        pendingFlow?.let {
            view.removeChildAnimated(viewTheme, it)
            pendingFlow = null
        }
    }

    override fun onDestroy() {
        view.release()
    }

    /**
     * Returns true to report the back press as handled, and calls onPositive on ConsentActions
     * instead of the default navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.onPositive()
        return true
    }

    private fun showAdditionalInput(errorStateView: ErrorStateView) {
        view.addChildAnimated(viewTheme, errorStateView)
        pendingFlow = errorStateView
    }

    override fun create() {
        super.create()
        presenter.onNegative()
    }

    override fun destroy() {
        presenter.onProceed()
        super.destroy()
    }

    private fun showInput() {
        view.showInput()
    }
}
