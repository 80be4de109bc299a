/*
 * Builds the Aadhaar consent view and maps each ContentView callback onto the view, the navigation
 * manager, the activity or the screen listener. The view is created once in the constructor, while
 * InflationContext is set. The same ScreenListener gets both view events, through
 * ConsentPresenterAdapter, and lifecycle notices from create, destroy and back presses.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

@ScreenScope
internal class AadhaarConsentPresenter @Inject constructor(
    private val activity: NfcReaderActivity,
    viewDependencies: InflationContext,
    private val navigationManager: NavigationManager,
    private val presenter: ScreenListener,
    sessionServices: NetworkDependencies,
    private val branding: InternalBranding,
    private val analytics: Analytics
) : BasePresenter(), ContentView {

    /**
     * Only used to read the strings handed to the view at construction.
     */
    private val sessionFlow: LanguageUtil = sessionServices.languageUtil
    override val view: AadhaarConsentView
    override val page: PageType = PageType.aadhaar_consent

    init {
        // The context is set before the view is built and cleared in finally, so it never stays
        // set, even if the constructor throws.
        InflationContext.setContext(viewDependencies)
        try {
            view = AadhaarConsentView(
                context = activity,
                viewDependencies,
                garsavexResourcesProvider = ThemeDrawables(activity, branding),
                branding = branding,
                strings = sessionFlow.strings,
                listener = ConsentPresenterAdapter(presenter),
                analytics = analytics
            )
        } finally {
            InflationContext.clearContext()
        }
    }

    override fun showLoading() {
        view.attachController()
    }

    override fun hideLoading() {
        // Hides nothing on the view; instead pushes a modal error screen of type 34 onto the
        // navigation stack.
        navigationManager.showErrorType(34)
    }

    override fun setEnabled(isEnabled: Boolean) {
        view.setProceedButtonEnabled(isEnabled)
    }

    override fun create() {
        // Base setup runs first, then the listener is notified.
        super.create()
        presenter.onStop()
    }

    override fun showError() {
        view.resetProceedButton()
    }

    override fun destroy() {
        // The listener is notified before base teardown runs.
        presenter.onComplete()
        super.destroy()
    }

    override fun onBackPressed(): Boolean {
        // Always returns true after notifying the listener.
        presenter.onStart()
        return true
    }

    override fun clearError() {
        // Advances the navigation step by two via AdvanceStepFunction.
        navigationManager.navigate { AdvanceStepFunction(it) }
    }

    override fun hideContent() {
        // Moves forward through the navigation manager, unlike clearError, which jumps two steps.
        navigationManager.goForward()
    }

    override fun showContent() {
        activity.close()
    }

    override fun setTexts(texts: DialogTexts) {
        view.bindConsentTexts(texts)
    }
}
