/*
 * Shows feedback for a resubmitted session, then sends the user on to the next flow. The view is
 * built lazily from VerificationState, so the resubmitted session must be set there before the
 * view is first read. Building the view reports the session's reason code to the listener and
 * routes the view's callbacks back here. Continuing stores newly computed steps in
 * VerificationState and restarts navigation at step 0.
 */
package com.garsavex.sdk.internal

import android.view.View
import dagger.Lazy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@ScreenScope
internal class ResubmissionFeedbackScreen @Inject constructor(
    private val activity: NfcReaderActivity,
    private val featureFlags: FeatureFlags,
    private val presenter: Lazy<DecisionReasonListener>,
    private val verificationState: VerificationState,
    private val viewDependencies: ViewDependencies,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val sessionServices: NetworkDependencies,
    private val startSessionData: StartSessionData,
    private val navigationManager: NavigationManager,
    private val languageUtil: LanguageUtil,
    private val getNonDocumentFlowSteps: PoaStep,
    private val getSessionFlowSteps: GetSessionFlowSteps
) : BaseFlowPresenter(), ResubmissionScreen {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first read must come from a
     * single thread. The view is built once and then cached.
     */
    override val view: View by lazy(LazyThreadSafetyMode.NONE) {
        createView()
    }

    override val page: PageType = PageType.resubmission_feedback

    private fun createView(): View {
        // checkNotNull throws IllegalStateException if the session or its details are missing, and
        // no view is built.
        val session = checkNotNull(verificationState.resubmittedSession) { "ResubmittedSession cannot be null" }
        val details = checkNotNull(session.details) { "Resubmission details cannot be null" }
        // A null flag counts as false, so only an explicit true marks the resubmission as coming
        // from a decision.
        val isFromDeclined = verificationState.isResubmissionFromDecision == true
        // View dependencies are made available only while the view is being built.
        ViewDependencies.push(viewDependencies)
        // Every exit pops the dependencies pushed above: the catch pops and then rethrows, and the
        // normal path pops once the view exists.
        val view = try {
            presenter.get().onReasonSelected(reasonCode = session.code, isFromDecision = isFromDeclined)
            ResubmissionFeedbackView(
                context = activity,
                language = sessionServices.languageUtil.currentLanguage(),
                details = details,
                analytics = sessionServices.analytics,
                resourcesProvider = resourcesProvider,
                listener = object : ResubmissionFeedbackView.Listener {
                    override fun onContinue() {
                        navigateNextStep(featureFlags = featureFlags)
                    }

                    override fun onConfirmClicked() {
                        presenter.get().onConfirm()
                    }
                },
                picassoBuilder = sessionServices.picassoBuilder,
                viewDependencies = viewDependencies
            )
        } catch (e: Throwable) {
            ViewDependencies.pop()
            throw e
        }
        ViewDependencies.pop()
        return view
    }

    private fun navigateNextStep(featureFlags: FeatureFlags) {
        when {
            // Non-document steps are used only when both flags are on. For example, with
            // nonDocumentFlowEnabled true and session flow off, the session flow is used.
            featureFlags.nonDocumentFlowEnabled && featureFlags.isSessionFlowEnabled -> navigateNonDocumentFlow()
            else -> navigateSessionFlow()
        }
    }

    private fun navigateSessionFlow() {
        verificationState.withStartSessionData(
            startSessionData,
            getSessionFlowSteps.execute(GetSessionFlowSteps.Params(startSessionData))
        )
        navigationManager.navigate {
            NavigationState(
                navSteps = listOfNotNull(
                    FlowScreen.Flow,
                    FlowScreen.Upload,
                    FlowScreen.Finished.takeIfTrue(!featureFlags.isFinishedShownAfterSession())
                ),
                currentStep = 0,
                availableLanguages = it.availableLanguages
            )
        }
    }

    private fun navigateNonDocumentFlow() {
        // The second PoaStep.State argument is true when final data is either ready or already
        // started.
        verificationState.withStartSessionData(
            startSessionData,
            getNonDocumentFlowSteps.execute(
                PoaStep.State(
                    startSessionData.hasFinalData(),
                    startSessionData.isFinalReady() || startSessionData.isFinalStarted()
                )
            )
        )
        navigationManager.navigate {
            NavigationState(
                navSteps = listOfNotNull(
                    FlowScreen.Flow,
                    FlowScreen.Upload,
                    FlowScreen.Finished.takeIfTrue(!featureFlags.isFinishedShownAfterSession())
                ),
                currentStep = 0,
                availableLanguages = it.availableLanguages
            )
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.get().onCancel()
        return true // Consume event
    }

    override fun closeScreen() {
        activity.close()
    }
}
