package com.garsavex.sdk.internal

/**
 * The intro's session data and settings (IntroPresenterImpl) for its presenter. loadIntros and
 * handleDecision suspend, so they must be called from a coroutine.
 */
internal interface SessionControl {
    var presenter: IntroPresenter

    fun isNfcEnabled(): Boolean
    fun getRedirectUrl(): String?
    fun getCallbackUrl(): String?
    fun getSessionData(): StartSessionData
    fun hasPreselectedCountry(): Boolean
    fun isNfcSupported(): Boolean
    fun getSessionToken(): String
    fun getSessionArguments(): FeatureFlags
    fun isUploadAllowed(): Boolean
    fun isSelfieEnabled(): Boolean
    fun isNfcScanEnabled(): Boolean
    fun isProfileRequired(): Boolean
    fun isInstructionsShown(): Boolean

    suspend fun loadIntros()
    suspend fun handleDecision(intros: List<TranslatedString>)
}
