package com.garsavex.sdk.internal

import javax.inject.Inject

internal class SelectDocumentUseCase
@Inject
constructor(
    private val verificationState: VerificationState,
    navigationManager: NavigationManager,
    private val apiService: VerificationApi,
    private val sessionData: StartSessionData,
) : DocumentSelector {
    // Computed once at construction, so later changes to the flow do not update it.
    override val countrySelectSkipped: Boolean =
        FlowScreen.CountrySelect !in navigationManager.flow().screens()

    override fun setLocale(locale: String) {
        verificationState.setSelectedDocument(locale)
    }

    override val state: Country
        get() = verificationState.getSelectedCountry()

    override suspend fun selectDocument(doc: String, country: String): ApiResult<DocumentSelectionResult> {
        // Throws before any request is made when there is no IDV session id.
        val sessionId = sessionData.idvSession?.id
            ?: throw InvalidStateException(
                "idvSession.id cannot be null at selectDocument during an IDV flow.",
            )
        val requestPayload = DocumentRequestPayload(doc, country)
        return apiService.uploadDocuments(sessionId, requestPayload)
    }
}
