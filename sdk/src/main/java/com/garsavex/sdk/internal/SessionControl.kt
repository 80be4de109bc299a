package com.garsavex.sdk.internal

/**
 * Session settings are read-only properties. showIntros and start suspend, so they must be called
 * from a coroutine.
 */
internal interface SessionControl {
    val isCustomIntro: Boolean
    val sessionToken: String
    val baseUrl: String
    val startSessionData: StartSessionData
    val isDebug: Boolean
    val isRetryAllowed: Boolean
    val locale: String
    val isBackEnabled: Boolean
    val isFlowStarted: Boolean
    val isSessionComplete: Boolean
    val isIntroEnabled: Boolean
    val isDocumentSelection: Boolean
    val featureFlags: FeatureFlags

    suspend fun showIntros(intros: List<TranslatedString>)
    suspend fun start()
    fun setPresenter(presenter: IntroPresenter)
}
