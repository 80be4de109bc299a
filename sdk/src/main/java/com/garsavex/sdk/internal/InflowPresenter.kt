/*
 * Runs the in-flow feedback screen. A presenter connects a view and an interactor through one
 * shared action channel. It then collects the interactor's state stream on the main dispatcher and
 * turns each state into a view update or a call on the FlowHost. InflowScreens is the injected
 * factory that gathers session services and builds a fresh presenter for a host and its confirmed
 * in-flow steps. Destroying the presenter closes the channel.
 */
package com.garsavex.sdk.internal

import android.app.Activity
import android.content.Intent
import com.garsavex.sdk.views.base.verification.GarsavexActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class InflowPresenter(
    activity: Activity,
    viewDependencies: ViewDependencies,
    host: FlowHost,
    garsavexResourcesProvider: GarsavexResourcesProvider,
    confirmedInflowSteps: List<InflowStep>,
    featureFlags: FeatureFlags,
    strings: LocalizedStrings,
    main: CoroutineDispatcher,
    uploadManager: UploadManager,
    picassoBuilder: com.squareup.picasso.Picasso.Builder,
    baseUrl: String,
    analytics: Analytics,
    getCurrentSystemLanguage: CurrentLanguageProvider,
    sessionArguments: SessionArguments,
    startSessionData: StartSessionData
) : BaseFlowPresenter() {

    /**
     * This is declared before interactor and view because Kotlin runs property initializers in
     * order and both of them take this channel.
     */
    private val events = Channel<InflowAction>()
    private val interactor = InflowInteractor(analytics, uploadManager, events, baseUrl, confirmedInflowSteps, featureFlags)
    override val view = InflowView(activity, viewDependencies, garsavexResourcesProvider, scope, main, strings, picassoBuilder, events)
    override val page = PageType.inflow_at_end

    /**
     * This runs after every property above has been set, so the collector can use view from the
     * first state on.
     */
    init {
        scope.launch(main) {

            // catch only handles failures from upstream of it, so an exception thrown inside the
            // collect block below is not caught here. Once catch runs, the flow completes and no
            // later states are handled.
            interactor.events
                .catch { cause ->
                    Logger.get().error("Failed to handle view state", cause)
                    // On failure, the presenter relaunches GarsavexActivity with an error screen
                    // instead of reporting a result through host.
                    val intent: Intent = GarsavexActivity.Companion.createIntent(
                        activity, sessionArguments, startSessionData,
                        NavigationState(listOf(FlowScreen.Error), 0, listOf(getCurrentSystemLanguage.execute()),
                            listOf(ModalScreen.ModalErrorScreen(ErrorCode(ErrorType.GENERIC)))))
                    activity.startActivity(intent)
                }
                .collect { state ->
                    when (state) {
                        is FlowEvent.ViewStateNavigate -> host.onInflowStepsConfirmed(state.confirmedSteps)
                        is FlowEvent.ViewStateShow -> view.showSummary(state)
                        FlowEvent.ViewStateRefresh -> view.refreshViews()
                        // Reports the same page type that this presenter exposes as page.
                        FlowEvent.ViewStateFinished -> host.onPage(PageType.inflow_at_end)
                        is FlowEvent.ViewStateError -> host.onStepConfirmed(state.step, state.confirmedSteps)
                        else -> Unit
                    }
                }
        }
    }

    override fun destroy() {
        super.destroy()
        events.close()
    }
}

/** Makes the Flow screen's in-flow feedback screen (FlowViewState.InflowAtEndView), reporting to the flow's host. */
internal class InflowScreens @Inject constructor(
    private val activity: NfcReaderActivity,
    private val viewDependencies: ViewDependencies,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val featureFlags: FeatureFlags,
    private val sessionServices: NetworkDependencies,
    private val sessionArguments: SessionArguments,
    private val currentLanguage: CurrentLanguageProvider,
    private val startSessionData: StartSessionData,
) {
    /**
     * Each call builds a new presenter with its own channel, dispatching on Dispatchers.Main.
     * Strings, the upload manager, the Picasso builder and analytics come from the session's
     * network dependencies.
     */
    fun create(host: FlowHost, confirmedInflowSteps: List<InflowStep>) = InflowPresenter(
        activity, viewDependencies, host, resourcesProvider, confirmedInflowSteps, featureFlags,
        sessionServices.languageUtil.strings(), Dispatchers.Main, sessionServices.uploadManager,
        sessionServices.picassoBuilder, sessionArguments.baseUrl, sessionServices.analytics, currentLanguage,
        sessionArguments, startSessionData,
    )
}
