/*
 * Declares the session operations the SDK relies on: session identifiers, starting a verification,
 * clearing the session (the only non-suspending call), and suspend fetches that return ApiResult
 * or, for the language lookup, a nullable SupportedLanguage.
 */
package com.garsavex.sdk.internal

internal interface VerificationSessionApi {
    val sessionId: String
    val baseUrl: String
    val implementationType: ClientStartedEvent.ImplementationType

    suspend fun startVerification(verificationId: String)
    suspend fun fetchLanguageConfig(overrideLanguage: String, isRelaunch: Boolean): SupportedLanguage?
    suspend fun fetchSessionInfo(): ApiResult<BrowserEvent>
    fun clearSession()
    suspend fun fetchFeatureFlags(): ApiResult<WaitingRoomNetworkModel>
    suspend fun fetchDocumentList(): ApiResult<ConfigurationResponse>
    suspend fun fetchSupportedDocuments(): ApiResult<List<CountryData>>
}
