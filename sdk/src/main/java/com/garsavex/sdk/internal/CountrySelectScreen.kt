/*
 * Hosts the country selection screen inside one FrameLayout and wires it to a presenter built in
 * create(). The presenter drives the screen through the contract methods, and user actions from
 * the country list go back to the presenter through a listener. The list view is built only in
 * bindCountryView, which showCountries calls, so the loading, content, error and selection calls
 * need that to have run first. Back navigation either returns to document selection by rewriting
 * the navigation stack or pops the current screen.
 */
package com.garsavex.sdk.internal

import android.widget.FrameLayout
import javax.inject.Inject

internal class CountrySelectScreen @Inject constructor(
    private val activity: NfcReaderActivity,
    private val sessionServices: NetworkDependencies,
    private val navigationManager: NavigationManager,
    private val sessionData: StartSessionData,
    private val model: CountrySelectModel,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val viewDependencies: InflationContext,
    private val verificationState: VerificationState,
) : BaseFlowPresenter(), CountrySelectContract {
    /**
     * Set in create(); onBackPressed before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CountrySelectionListener
    /**
     * Assigned only in bindCountryView; the show, hide and selection calls throw if they come
     * before it.
     */
    private lateinit var countryView: CountryListView
    override val page = PageType.country
    /**
     * Created once for the screen's lifetime, so rebinding swaps only its child while view keeps
     * returning the same container.
     */
    private val container = FrameLayout(activity)

    override val view: FrameLayout get() = container

    override fun create() {
        super.create()
        // The presenter gets this screen as its contract, and start() runs right after
        // construction, inside create().
        presenter = CountrySelectPresenterImpl(
            this,
            model,
            sessionServices.analytics,
            sessionServices.errorReporter,
            activity.sessionArguments,
            sessionData,
            viewDependencies.use { localizedStrings() },
            verificationState
        ).also { it.start() }
    }

    /**
     * Always returns true, so back is consumed here and navigation goes through the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showLoading() = countryView.showLoading()

    override fun showContent() = countryView.showContent()

    override fun showFailure() = countryView.showFailure()

    override fun hideError() = countryView.hideError()

    override fun hideContent() = countryView.hideContent()

    override fun hideLoading() = countryView.hideLoading()

    override fun showCountries(countries: List<Country>) {
        bindCountryView()
        countryView.showCountries(
            countries,
            verificationState.selectedCountry,
            sessionData.preselectedCountry
        )
    }

    override fun onRootBack() {
        navigateBack(true)
    }

    override fun onBack() {
        navigateBack(false)
    }

    /**
     * Root back uses DocumentSelectMapper to turn the country entry into document select; non-root
     * back just pops the top screen.
     */
    private fun navigateBack(isRoot: Boolean) {
        if (isRoot) {
            navigationManager.navigate(transform = DocumentSelectMapper) // reverts back to document select screen
        } else {
            navigationManager.goBack()
        }
    }

    override fun bindCountryView() {
        val strings = sessionServices.languageUtil.getStrings()
        // The inflation context is set only while the list view is built and is cleared in
        // finally, even if construction throws.
        InflationContext.setContext(viewDependencies)
        try {
            countryView = CountryListView(
                activity,
                strings,
                resourcesProvider,
                viewDependencies,
                object : CountryListView.Listener {
                    override fun onCountrySelected(country: Country) = presenter.onCountrySelected(country)

                    override fun onBackPressed() = presenter.onBackPressed()

                    override fun onDismissed() = presenter.onDismissed()

                    override fun onCountryChanged(country: Country) = presenter.onCountryChanged(country)
                }
            ).apply {
                layoutDirection = sessionServices.languageUtil.getLayoutDirection()
            }

            // The old list view is removed first, so the container holds at most one child after
            // repeated binds.
            container.removeAllViews()
            container.addView(countryView)
        } finally {
            InflationContext.clearContext()
        }
    }

    override fun setSelectedCountry(country: Country) = countryView.setSelectedCountry(country)

    override fun showError(@ErrorType type: Int) = navigationManager.showErrorType(type)

    override fun close() = activity.close()

}
