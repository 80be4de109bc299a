package com.garsavex.sdk.internal

/** What the NFC flow asks of the chosen document type. */
internal object DocumentTypeChecks {
    /**
     * An ID card's chip is opened with the card access number (CAN) printed on it, not with MRZ data, so the NFC
     * flow asks for that number instead of reviewing an MRZ.
     */
    fun isUploadOnly(documentType: DocumentType?): Boolean = documentType == DocumentType.ID_CARD
}
