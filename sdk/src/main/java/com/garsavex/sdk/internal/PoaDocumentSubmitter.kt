package com.garsavex.sdk.internal

import javax.inject.Inject

internal interface PoaDocumentSubmitter {

    /**
     * Submits the chosen proof-of-address document type. The outcome comes back as a RequestResult
     * that carries no value.
     */
    suspend fun submitPoaDocument(poaDocument: PoaDocumentType): RequestResult<Unit>
}

/**
 * Registers the choice on the proof-of-address verification (PATCH .../documents with the type and no
 * country), where the address step's upload finds it.
 */
internal class PoaDocumentSubmitterImpl @Inject constructor(
    private val api: VerificationApi,
    private val startSessionData: StartSessionData,
) : PoaDocumentSubmitter {
    override suspend fun submitPoaDocument(poaDocument: PoaDocumentType): RequestResult<Unit> {
        val sessionId = startSessionData.poaSession?.id
            ?: throw InvalidStateException("poaSession.id cannot be null at the proof-of-address document choice.")
        val result = api.uploadDocuments(sessionId, DocumentRequestPayload(poaDocument.name, null))
        // Only a success carries a value; the failures pass on as they are
        @Suppress("UNCHECKED_CAST")
        return if (result is ApiResult.SuccessResult) ApiResult.SuccessResult(Unit) else result as RequestResult<Unit>
    }
}
