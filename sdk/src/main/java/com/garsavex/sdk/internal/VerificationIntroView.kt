/*
 * Hosts four child screens from one inflated binding (standby intro, consent, loading overlay and
 * a terms web view) and switches which of them is visible. It acts as the listener for the
 * consent, standby and web view children, forwarding their events to a single IntroListener and
 * sending analytics steps along the way. showIntros stores the GeoIp that onStart, onAgreeClick
 * and onDeclineClick later read. The consentShown flag is shared by showConsent, showIntro,
 * showTerms and handleBackPress so that consent reappears after the terms page is closed.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.garsavex.sdk.views.intro.ui.ConsentView
import com.garsavex.sdk.views.intro.ui.InternalWebView
import com.garsavex.sdk.views.intro.ui.StandbyView
import javax.inject.Inject

internal class VerificationIntroView @Inject constructor(
    context: Context,
    private val viewDependencies: ViewDependencies,
    private val strings: LocalizedStrings,
    private val garsavexResourcesProvider: GarsavexResourcesProvider,
    private val analytics: Analytics,
    private val isPOAOnlyFlow: Boolean,
    private val listener: IntroListener,
    private val featureFlags: FeatureFlags
) : FrameLayout(context),
    ConsentView.ConsentListener,
    StandbyView.Listener,
    InternalWebView.CloseListener {

    val binding: VerificationIntroBinding = run {
        // The view dependencies are registered only while inflating
        ViewDependencies.push(viewDependencies)
        // The pop sits in finally so it runs even when inflate throws, keeping every push paired
        // with one pop.
        try {
            VerificationIntroBinding.inflate(inflater(), this)
        } finally {
            ViewDependencies.pop()
        }
    }

    /**
     * These read binding during construction, so they must stay declared after it, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    private val consentView = binding.consent
    private val standbyView = binding.intro
    private val loadingOverlay = binding.loading
    private val webView = binding.tosWebviewContainer

    private var consentShown = false
    private var geoIp: GeoIp? = null

    init {
        setBackgroundColor(garsavexResourcesProvider.branding.background)
        setupStandbyView()
        setupConsentView()
        setupLoadingOverlay()
        setupWebView()
    }

    /**
     * Consent is shown only for the listed US states, and only when all three feature flags are
     * off (the two that lift the US-state restriction, as in FeatureUsStateFilter, and Aadhaar).
     */
    private fun shouldShowConsent(country: String, state: String): Boolean {
        return isUsState(country, state)
                && !featureFlags.isAadhaarEnabled
                && !featureFlags.isIllinoisAndTexasEnabled()
                && !featureFlags.is2faEnabled()
    }

    private fun setupConsentView() {
        consentView.bind(viewDependencies, garsavexResourcesProvider)
        consentView.visibility = GONE
        consentView.setListener(this)
    }

    private fun setupLoadingOverlay() {
        // Binding the overlay needs the same dependencies pushed, with the same push and pop
        // pairing as inflation.
        ViewDependencies.push(viewDependencies)
        try {
            loadingOverlay.bind(garsavexResourcesProvider, strings)
        } finally {
            ViewDependencies.pop()
        }
    }

    private fun setupStandbyView() {
        standbyView.bind(viewDependencies, strings, garsavexResourcesProvider, isPOAOnlyFlow)
        standbyView.setListener(this)
    }

    private fun setupWebView() {
        webView.setStrings(strings)
        webView.setListener(this)
    }

    internal fun showIntros(vendorName: String?, intros: List<TranslatedString>?, geoIp: GeoIp?) {
        // If this stays null, onStart goes straight to onProceed and no location analytics are
        // sent.
        this.geoIp = geoIp
        standbyView.setIntros(intros, featureFlags, vendorName)
    }

    override fun onDeclineClick() {
        geoIp?.toLocationPair()?.let { (country, state) ->
            analytics.send(StepResultFactory.createDefaultDocumentState(country, state))
        }
        listener.onAccept()
        standbyView.reset()
    }

    override fun onDismiss() {
        listener.onDismiss()
    }

    override fun onClose() {
        listener.onDecline()
    }

    override fun onContinue() {
        listener.onContinue()
    }

    override fun onAgreeClick() {
        geoIp?.toLocationPair()?.apply {
            val (country, state) = this
            analytics.send(StepResultFactory.createCountryState(country, state))
        }
        showIntro()
        listener.onProceed()
    }

    override fun onStart() {
        analytics.send(StepResultFactory.getDeviceInfoStep())
        // For example, country "US" and state "TX" with all three flags off shows consent and
        // sends the state step, while "US" with "CA", or a missing state, calls onProceed.
        val pair = geoIp?.toLocationPair()
        if (pair != null) {
            val (country, state) = pair
            if (shouldShowConsent(country, state)) {
                showConsent()
                analytics.send(StepResultFactory.createStateForCountry(country, state))
            } else {
                listener.onProceed()
            }
        } else {
            listener.onProceed()
        }
    }

    override fun onLinkClick() {
        listener.onContinue()
    }

    /**
     * Returns null when either field is null, so every caller skips its location-dependent work.
     */
    private fun GeoIp.toLocationPair(): Pair<String, String>? {
        val country = this.country ?: return null
        val state = this.state ?: return null
        return country to state
    }

    private fun isUsState(country: String, state: String): Boolean {
        // Only the exact codes "IL" and "TX" under "US" match, compared case-sensitively.
        return country == "US" && (state == "IL" || state == "TX")
    }

    internal fun showTerms(url: String) {
        webView.loadUrl(url)
        // Consent is hidden only when it is the active screen, and handleBackPress uses the same
        // flag to bring it back.
        if (consentShown) {
            consentView.visibility = GONE
        }
        webView.show(garsavexResourcesProvider)
    }

    internal fun handleBackPress(): Boolean {
        // Returns true when the back press was used to close the terms page, and false so the
        // caller handles back itself.
        return if (webView.isVisible) {
            webView.hide(garsavexResourcesProvider)
            if (consentShown) {
                consentView.visibility = VISIBLE
            }
            true
        } else {
            false
        }
    }

    internal fun hideAllViews() {
        loadingOverlay.hideView()
        standbyView.hideView()
        consentView.hideView()
    }

    internal fun showIntro() {
        // Clearing the flag stops a later back press on the web view from showing consent again.
        consentShown = false
        consentView.visibility = GONE
        standbyView.visibility = VISIBLE
    }

    internal fun showLoading() {
        loadingOverlay.show()
    }

    internal fun showConsent() {
        consentShown = true
        // Standby and consent are shown one at a time, and showIntro reverses these steps.
        standbyView.visibility = GONE
        consentView.visibility = VISIBLE
    }

    internal fun hideLoading() {
        loadingOverlay.hide()
    }

    interface IntroListener {
        fun onDismiss()

        fun onContinue()

        fun onAccept()

        fun onDecline()

        fun onProceed()
    }
}
