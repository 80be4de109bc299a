/*
 * Shows a loading overlay while a lazily created SessionPresenter starts the session. Each later
 * presenter callback is turned into a newly built navigation flow. Every callback builds a fresh
 * SessionNavigator from the given StartSessionData through createFlow and calls one entry point on
 * it, so no navigator is kept between calls. create() has to run before the others because it is
 * what starts the presenter. Error paths go through showStep, which builds its flow from a default
 * session state instead of real data.
 */
package com.garsavex.sdk.internal

import android.util.Log
import android.view.View
import com.garsavex.sdk.internal.SessionArguments.Companion.withBaseUrl
import com.garsavex.sdk.views.loading.LoadingOverlayView
import dagger.Lazy
import javax.inject.Inject

@ScreenScope
internal class SessionFragment @Inject constructor(
    private val activity: NfcReaderActivity,
    private val presenter: Lazy<SessionPresenter>,
    private var sessionArguments: SessionArguments,
    private val viewDependencies: ViewDependencies,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val languageUtil: LanguageUtil,
    private val sessionServices: NetworkDependencies,
    private val verificationState: VerificationState,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporter,
    private val permissions: PermissionsRequester,
    private val devFlags: StateFlags
) : BasePresenter(), SessionView {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not come from two
     * threads at once.
     */
    private val loadingOverlay: LoadingOverlayView by lazy(LazyThreadSafetyMode.NONE) {
        // The view is built while the session's view dependencies are in place
        ViewDependencies.push(viewDependencies)
        // Pop runs on both the success path and the failure path, which keeps the ViewDependencies
        // stack balanced. A construction error is rethrown only after the pop.
        val view = try {
            LoadingOverlayView(activity).apply {
                // The title stays hidden until showLoadingText makes it visible and fills in its
                // text.
                binding.uploadingTitle.visibility = View.GONE
                setup(resourcesProvider, languageUtil.strings)
            }
        } catch (e: Throwable) {
            ViewDependencies.pop()
            throw e
        }
        ViewDependencies.pop()
        view
    }

    override val view get() = loadingOverlay
    override val page: PageType = PageType.intro

    private fun requireSessionServices(): NetworkDependencies {
        if (sessionServices == null) {
            showStep(ErrorType.GENERIC)
        }
        return sessionServices
    }

    /**
     * The comparison comes before the overwrite; otherwise the warning could never be logged.
     * Branding is reset to the default on every call, whatever was set before.
     */
    override fun showProgress() {
        if (sessionArguments.branding != InternalBranding.getDefault()) {
            Log.e("Garsavex", "Garsavex SDK customization is unsupported for this app, reverting to default theme!")
        }
        sessionArguments.branding = InternalBranding.getDefault()
    }

    override fun create() {
        super.create()
        // Only the presence check matters here, the result is unused
        requireSessionServices()

        // presenter is a dagger Lazy, so the presenter instance is created on this first get()
        // call.
        presenter.get().start()
    }

    override fun onBackPressed(): Boolean {
        presenter.get().onBackPressed()
        // Always returns true, so the back press is always consumed here and the presenter decides
        // what it does.
        return true
    }

    override fun showLoadingText() {
        loadingOverlay.binding.uploadingTitle.apply {
            visibility = View.VISIBLE
            text = languageUtil.strings.loadingText
        }
    }

    /**
     * Builds the chain feature flags → step planner and support checker (with a new NfcClient) →
     * document selection → FlowStepsProvider → SessionNavigator. A full new chain is built on
     * every call.
     */
    private fun createFlow(data: StartSessionData): NavigationListener {
        val flagsProvider = InflowStepsProvider(data.featureFlags)

        val documentStepPlanner = DocumentStepPlanner(data.featureFlags)
        val documentSupportChecker = DocumentSupportChecker(
            data.featureFlags, permissions, NfcClient.create(activity, data.featureFlags, analytics)
        )
        val documentSelection = DocumentSelectionProvider(documentStepPlanner, documentSupportChecker)

        val flowStepsProvider = FlowStepsProvider(
            data.featureFlags, analytics, data, verificationState, documentSelection, flagsProvider, errorReporter
        )

        val sessionNavigator = SessionNavigator(
            activity, sessionArguments, data, languageUtil, verificationState, flowStepsProvider, devFlags
        )

        return sessionNavigator
    }

    override fun showData(data: StartSessionData) {
        try {
            createFlow(data).startVerification()
        } catch (ex: IllegalStateException) {
            showStep(ErrorType.GENERIC)
        }
    }

    override fun resumeSession() {
        presenter.get().resumeSession()
    }

    override fun updateData(data: StartSessionData) {
        // Unlike showData and hideData, there is no catch here, so an IllegalStateException from
        // building the flow propagates.
        createFlow(data).showFinished(null)
    }

    override fun showResubmitted(
        data: StartSessionData,
        resubmittedSession: VerificationRejectionCategory,
        uuid: String
    ) {
        createFlow(data).showResubmission(resubmittedSession, true)
    }

    override fun showStep(type: Int) {
        // The default session state is used instead of real data, so an error can be shown even
        // before any session data exists.
        showDataWithType(SessionStateHelper.defaultState, type)
    }

    override fun showDataWithType(sessionData: StartSessionData, type: Int) {
        createFlow(sessionData).showError(type)
    }

    override fun hideData(data: StartSessionData) {
        try {
            createFlow(data).restartSession(data)
        } catch (ex: IllegalStateException) {
            showStep(ErrorType.GENERIC)
        }
    }

    override fun showIdle() {
        // The activity is closed before the presenter is notified.
        activity.close()
        presenter.get().onClosed()
    }

    override fun showConfig(config: ConfigurationResponse) {
        // This local shadows the injected sessionArguments property. Only the intent extra is
        // rewritten; the property stays as it was injected.
        val sessionArguments =
            activity.intent.getParcelableExtra<SessionArguments>("com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS")

        // If the extra was missing, the safe call yields null and null is stored under the same
        // key.
        activity.intent.putExtra(
            "com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS",
            sessionArguments?.withBaseUrl(config.hostname)
        )
    }
}
