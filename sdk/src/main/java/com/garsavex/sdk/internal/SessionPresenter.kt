/*
 * Loads what the session-start screen needs on a main-thread coroutine and reports the outcome to
 * SessionView. The server calls run in order: configuration, session, then supported countries. A
 * failure of either of the first two stops the load. The configuration is stored in
 * VerificationState and shown before the session request. start cancels any load still running, so
 * resumeSession reloads from scratch.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The session-start screen's logic: loads the configuration, the session and the supported countries
 * from the server, builds the StartSessionData and tells the view where the flow goes next.
 */
internal class SessionPresenter @Inject constructor(
    private val view: SessionView,
    private val api: VerificationApi,
    private val sessionArguments: SessionArguments,
    private val languageUtil: LanguageUtil,
    private val verificationState: VerificationState,
) {
    /**
     * MainScope runs load on the main dispatcher, so the view calls happen on the main thread.
     */
    private val scope = MainScope()
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = scope.launch { load() }
    }

    private suspend fun load() {
        val language = languageUtil.currentLanguage().serverLanguageCode
        val config = when (val result = api.getConfigs(language)) {
            is ApiResult.SuccessResult -> result.value
            else -> return fail(result)
        }
        verificationState.configuration = config
        view.showConfig(config)
        val event = when (val result = api.getSessionV2(language, sessionArguments.flags.orEmpty())) {
            is ApiResult.SuccessResult -> result.value
            else -> return fail(result)
        }
        // A failed country request is not an error here; the list is just empty.
        val countries = (api.getSupportedCountries(language) as? ApiResult.SuccessResult)?.value.orEmpty()
        val idvSession = event.sessions?.firstOrNull()
        val data = StartSessionData(
            idvSession = idvSession,
            poaSession = event.sessions?.getOrNull(1),
            featureFlags = FeatureFlags(event.featureFlags.orEmpty(), config.nfc.supportedCountries),
            // A session whose document is chosen (a resubmitted one) starts with it preselected.
            preselectedCountry = idvSession?.document?.country,
            preselectedDocument = idvSession?.document?.type,
            supportedCountries = countries.map(::Country),
            geoIp = GeoIp(config.geoIpCountry, config.geoIpState, config.geoIpCity),
            tosUrl = config.tosUrl,
        )
        val resubmission = event.findResubmissionReason()
        val status = idvSession?.status
        // Branch order settles overlaps: a resubmission reason wins over any status, and a null
        // status only reaches the third branch.
        when {
            resubmission != null -> view.showResubmitted(data, resubmission, idvSession?.id.orEmpty())
            status in submittedStatuses || status in reviewedStatuses -> view.updateData(data)
            status == null || status in abandonedStatuses -> view.showDataWithType(data, SESSION_ERROR)
            else -> view.showData(data)
        }
    }

    /** No answer from the server: the network error; any other failure: the session error. */
    private fun fail(result: ApiResult<*>) {
        // ExceptionResult means the request got no answer; any other non-success result maps to
        // SESSION_ERROR.
        view.showStep(if (result is ApiResult.ExceptionResult) NETWORK_ERROR else SESSION_ERROR)
    }

    fun onBackPressed() = view.showIdle()

    fun resumeSession() = start()

    /**
     * This cancels only the running load; the scope itself stays usable, so a later start launches
     * again.
     */
    fun onClosed() {
        job?.cancel()
    }

    companion object {
        const val NETWORK_ERROR = ErrorType.NETWORK
        const val SESSION_ERROR = 6
    }
}
