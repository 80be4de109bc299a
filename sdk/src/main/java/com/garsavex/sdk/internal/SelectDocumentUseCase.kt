/*
 * Backs document selection with shared VerificationState, the navigation stack and the
 * verification API, sending the chosen document and country for the active session.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class SelectDocumentUseCase
@Inject
constructor(
    private val verificationState: VerificationState,
    navigationManager: NavigationManager,
    private val apiService: VerificationApi,
    private val sessionData: StartSessionData,
) : DocumentSelectModel {
    // Computed once at construction, so later navigation changes are not reflected.
    override val countrySelectSkipped: Boolean =
        FlowScreen.CountrySelect !in navigationManager.state.screens

    override fun setLocale(locale: String) {
        verificationState.selectedDocument = locale
    }

    // Throws NullPointerException if read before a country is selected.
    override val state: Country
        get() = verificationState.selectedCountry!!

    override suspend fun selectDocument(doc: String, country: String): ApiResult<EmptyResponse?> {
        // Fails before any network call when no session id exists.
        val sessionId = sessionData.idvSession?.id
            ?: throw InvalidStateException(
                "idvSession.id cannot be null at selectDocument during an IDV flow.",
            )
        val requestPayload = DocumentRequestPayload(doc, country)
        return apiService.uploadDocuments(sessionId, requestPayload)
    }
}
