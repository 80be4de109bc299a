/*
 * Backs the intro screen's SessionControl: flags are worked out once at construction from the
 * session data, its feature flags and the session arguments, and the getters only read them back.
 * loadIntros and handleDecision call the verification API in the current server language and
 * report each outcome to presenter, which must be assigned before either runs or the lateinit
 * access throws. handleDecision also stores the fetched configuration in the shared verification
 * state.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class IntroPresenterImpl @Inject constructor(
    private val sessionData: StartSessionData,
    private val nfc: NfcClient,
    sessionArguments: SessionArguments,
    private val apiService: VerificationApi,
    private val languageUtil: LanguageUtil,
    private val verificationState: VerificationState,
) : SessionControl {
    /**
     * This property shadows the constructor parameter of the same name. In the initializers below,
     * this.sessionArguments is the feature flags and plain sessionArguments is the constructor
     * argument. Inside methods the name always means the feature flags.
     */
    private val sessionArguments = sessionData.featureFlags
    override lateinit var presenter: IntroPresenter
    /**
     * The NFC flow is offered only when the feature flag is on and the session has no final data
     * yet.
     */
    private val nfcFlowEnabled = this.sessionArguments.isNfcEnabled && !sessionData.hasFinalData()
    private val instructionsShown = this.sessionArguments.isInstructionsEnabled()
    private val profileRequired = this.sessionArguments.isProfileFlagEnabled()
    private val sessionToken = sessionArguments.sessionToken
    private val firstDocumentCountry = sessionData.idvSession?.id
    private val secondDocumentCountry = sessionData.poaSession?.id
    private val redirectUrl: String? = null
    private val callbackUrl: String? = null
    private val hasPreselectedCountry = sessionData.preselectedCountry != null
    /**
     * Selfie needs both the feature flag and customIntroScreen from the constructor's session
     * arguments.
     */
    private val selfieEnabled = this.sessionArguments.isSelfieEnabled() && sessionArguments.customIntroScreen

    override fun isNfcEnabled(): Boolean {
        return nfcFlowEnabled
    }

    override fun getRedirectUrl(): String? {
        return redirectUrl
    }

    override fun getCallbackUrl(): String? {
        return callbackUrl
    }

    override fun getSessionData(): StartSessionData {
        return sessionData
    }

    override fun hasPreselectedCountry(): Boolean {
        return hasPreselectedCountry
    }

    override fun isNfcSupported(): Boolean {
        return nfc.isNfcSupported()
    }

    override fun getSessionToken(): String {
        return sessionToken
    }

    override fun getSessionArguments(): FeatureFlags {
        return sessionArguments
    }

    override fun isUploadAllowed(): Boolean {
        // Upload is allowed only if the flags don't block it and no final data exists. Unlike most
        // flags here, this is checked on each call rather than cached.
        return !sessionArguments.isUploadBlocked() && !sessionData.hasFinalData()
    }

    override fun isSelfieEnabled(): Boolean {
        return selfieEnabled
    }

    override fun isNfcScanEnabled(): Boolean {
        return nfc.isScanEnabled()
    }

    override fun isProfileRequired(): Boolean {
        return profileRequired
    }

    fun getLanguageCode(): String {
        return languageUtil.getCurrentLanguage().languageCode
    }

    override fun isInstructionsShown(): Boolean {
        return instructionsShown
    }

    override suspend fun loadIntros() {
        when (val response = apiService.getSessionV2(languageUtil.getCurrentLanguage().serverLanguageCode)) {
            is ApiResult.SuccessResult<BrowserEvent> -> {
                // A successful response with no intros list is shown the same way as any failed
                // request.
                val intros = response.value.config.intros
                if (intros != null) {
                    presenter.showIntros(intros)
                } else {
                    presenter.showNoIntros()
                }
            }
            is ApiResult.ExceptionResult -> presenter.showNoIntros()
            is ApiResult.ErrorResult -> presenter.showNoIntros()
            is ApiResult.FatalResult -> presenter.showNoIntros()
        }
    }

    override suspend fun handleDecision(intros: List<TranslatedString>) {
        when (val response = apiService.getConfigs(languageUtil.getCurrentLanguage().serverLanguageCode)) {
            is ApiResult.SuccessResult -> {
                val config = response.value
                val geoIp = GeoIp(config.geoIpCountry, config.geoIpState, config.geoIpCity)
                // The configuration is set before showDecision runs, so it is in place for
                // anything that call reads from the shared state. On failure the state is left
                // unchanged.
                verificationState.configuration = config
                presenter.showDecision(geoIp, intros, config.tosUrl)
            }
            is ApiResult.ExceptionResult -> presenter.showError(response.value)
            is ApiResult.ErrorResult -> presenter.showError(Throwable("${response.value}, ${response.body?.message.orEmpty()}"))
            is ApiResult.FatalResult -> presenter.showError(response.value)
        }
    }
}
