/*
 * Routes each session outcome to GarsavexActivity. Each navigating method builds a NavigationState
 * listing the screens to show, packs it with the session arguments and start data into an intent,
 * launches it and finishes the current activity. The step list comes from the injected provider
 * when devFlags enable the Intro step, and otherwise from a fixed order trimmed by feature flags.
 * showFinished alone may close the library instead of launching a screen.
 */
package com.garsavex.sdk.internal

import com.garsavex.Result
import com.garsavex.sdk.views.base.verification.GarsavexActivity

internal class SessionNavigator(
    private val activity: NfcReaderActivity,
    private val sessionArguments: SessionArguments,
    private val startSessionData: StartSessionData,
    private val languageUtil: LanguageUtil,
    private val verificationState: VerificationState,
    private val getNavSteps: FlowStepsProvider,
    private val devFlags: StateFlags,
) : ActivityNavigator(activity), NavigationListener {

    private val sessionConfig: FeatureFlags = startSessionData.featureFlags

    /**
     * listOfNotNull drops any entry that comes out null, so the conditional screens can be left
     * out. PoaDocumentSelect needs final data and a non-skippable flag. Finished is omitted when
     * the flags say it is shown after the session; showFinished then launches it separately.
     */
    private fun buildNavSteps(): List<FlowScreen> {
        return if (NavigationFragmentHost.isStepEnabled(devFlags, FlowScreen.Intro)) {
            getNavSteps.invoke()
        } else {
            listOfNotNull(
                FlowScreen.Intro,
                FlowScreen.PoaDocumentSelect.takeIfTrue(
                    SessionStateHelper.hasFinalData(startSessionData) && !sessionConfig.isPoaDocumentSelectSkippable()
                ),
                FlowScreen.Flow,
                FlowScreen.Upload,
                FlowScreen.Finished.takeIfTrue(!sessionConfig.isFinishedShownAfterSession())
            )
        }
    }

    override fun startVerification() {
        val steps = buildNavSteps()
        // check throws IllegalStateException on an empty list before any intent is built.
        check(steps.isNotEmpty()) { "Navigation steps must not be empty" }
        // A fresh start puts WaitingRoom ahead of the built steps at index 0, so four built steps
        // give five entries. restartSession below omits it.
        val documentSelectState = NavigationState(
            navSteps = listOf(FlowScreen.WaitingRoom) + steps,
            currentStep = 0,
            availableLanguages = languageUtil.availableLanguages()
        )
        val intent = GarsavexActivity.createIntent(
            activity,
            sessionArguments,
            startSessionData,
            documentSelectState,
            verificationState
        )
        launch(intent)
        // Closes this activity once GarsavexActivity has been launched.
        finishActivity()
    }

    /**
     * The intent gets the startSessionData parameter, which shadows the constructor property.
     * buildNavSteps still reads the constructor's data and feature flags.
     */
    override fun restartSession(startSessionData: StartSessionData) {
        // Skips all navigation once the activity is destroyed; the other methods have no such
        // guard.
        if (activity.isDestroyed) return
        val steps = buildNavSteps()
        check(steps.isNotEmpty()) { "Navigation steps must not be empty" }
        val documentSelectState = NavigationState(
            navSteps = steps,
            currentStep = 0,
            availableLanguages = languageUtil.availableLanguages()
        )
        val intent = GarsavexActivity.createIntent(
            activity,
            sessionArguments,
            startSessionData,
            documentSelectState,
            verificationState
        )
        launch(intent)
        finishActivity()
    }

    override fun showResubmission(
        resubmittedSession: VerificationRejectionCategory,
        isFromDecision: Boolean
    ) {
        // Resubmission and error each show a single screen as the whole step list.
        val steps = NavigationState(
            navSteps = listOf(FlowScreen.Resubmission),
            currentStep = 0,
            availableLanguages = languageUtil.availableLanguages()
        )
        val intent = GarsavexActivity.createResubmissionIntent(
            activity,
            sessionArguments,
            startSessionData,
            resubmittedSession,
            isFromDecision,
            steps
        )
        launch(intent)
        finishActivity()
    }

    override fun showError(errorType: Int) {
        // The error type travels inside a modal screen of the navigation state, not as a separate
        // intent argument.
        val steps = NavigationState(
            navSteps = listOf(FlowScreen.Error),
            currentStep = 0,
            availableLanguages = languageUtil.availableLanguages(),
            modalScreens = listOf(ModalScreen.ModalErrorScreen(ErrorState(errorType)))
        )
        val intent = GarsavexActivity.createStepsIntent(
            activity,
            sessionArguments,
            startSessionData,
            steps
        )
        launch(intent)
        finishActivity()
    }

    override fun showFinished(session: Session?) {
        // Same flag that drops Finished from the built step list. When it is set, Finished is
        // shown here as its own step.
        if (sessionConfig.isFinishedShownAfterSession()) {
            val finishedSteps = NavigationState(
                navSteps = listOf(FlowScreen.Finished),
                currentStep = 0,
                availableLanguages = languageUtil.availableLanguages()
            )
            val intent = GarsavexActivity.createFinishedIntent(
                activity,
                sessionArguments,
                startSessionData,
                session,
                finishedSteps
            )
            launch(intent)
            finishActivity()
        } else {
            // Otherwise no screen is launched, and the library closes with a successful DONE
            // status.
            activity.closeLibrary(success = true, status = Result.Status.DONE)
        }
    }
}
