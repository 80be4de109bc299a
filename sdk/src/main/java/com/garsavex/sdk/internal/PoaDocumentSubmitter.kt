package com.garsavex.sdk.internal

internal interface PoaDocumentSubmitter {

    /**
     * Submits the chosen proof-of-address document type. The outcome comes back as a RequestResult
     * that carries no value.
     */
    suspend fun submitPoaDocument(poaDocument: DocumentType2): RequestResult<Unit>
}
