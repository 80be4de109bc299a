/*
 * Drives the country selection screen: start() binds the list view, shows loading and fetches the
 * countries on the main dispatcher, then shows the list, a network error or a general failure. A
 * changed country only updates the view, while a selected one is stored in verificationState and
 * reported to analytics before the screen is left. Every way out cancels the scope first, so a
 * load still running can no longer reach the view.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the supported countries into the screen and keeps the user's choice in [verificationState];
 * a chosen country leaves the screen for the document selection.
 */
internal class CountrySelectPresenterImpl(
    private val view: CountrySelectContract,
    private val model: CountrySelectModel,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporter,
    private val sessionArguments: SessionArguments,
    @Suppress("unused") private val sessionSettings: Any?,
    private val strings: LocalizedStrings,
    private val verificationState: VerificationState,
) : CountrySelectionListener {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun start() {
        // The list view first: the view's show and hide calls need it
        view.bindCountryView()
        view.hideError()
        view.hideContent()
        view.showLoading()
        scope.launch {
            // Only the language code is sent, e.g. a German locale for Switzerland gives de;
            // without a session locale the device default decides.
            val language = (sessionArguments.locale ?: java.util.Locale.getDefault()).language
            when (val result = model.loadCountries(language)) {
                is ApiResult.SuccessResult -> {
                    view.hideLoading()
                    view.showCountries(result.value.map { Country(it) })
                    view.showContent()
                }
                is ApiResult.ExceptionResult -> {
                    view.hideLoading()
                    view.showError(ErrorType.NETWORK)
                }
                else -> {
                    errorReporter.logError(IllegalStateException("Cannot load countries: $result"), ErrorCategory.NAVIGATION)
                    view.hideLoading()
                    view.showFailure()
                }
            }
        }
    }

    /**
     * Only the view follows the change; verificationState keeps its previous country until
     * onCountrySelected runs.
     */
    override fun onCountryChanged(country: Country) {
        view.setSelectedCountry(country)
    }

    override fun onCountrySelected(country: Country) {
        verificationState.selectedCountry = country
        view.setSelectedCountry(country)
        // The first argument is null when verificationState has no geoIp.
        analytics.sendEvent(CountrySelectDropdownItemChosenEvent.create(verificationState.geoIp?.country, country.code))
        scope.cancel()
        if (verificationState.isCountryNotSupported) view.onRootBack() else view.onBack()
    }

    override fun onBackPressed() {
        scope.cancel()
        if (verificationState.isCountryNotSupported) view.onRootBack() else view.onBack()
    }

    override fun onDismissed() {
        scope.cancel()
        view.close()
    }
}
