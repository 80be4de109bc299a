package com.garsavex.sdk.internal

/** Where the proof-of-address document choice stands: the proceed button is enabled only when Ready. */
internal enum class DocumentSelectStatus { Idle, Ready, Loading }

/** One proof-of-address document the user can pick. */
internal data class DocumentOption(val type: PoaDocumentType) {
    fun toDocumentInfo(strings: LocalizedStrings): DocumentInfo = DocumentTypeMapper.toDocumentInfo(type, strings)
}

/**
 * What PoaDocumentSelectView draws: the documents, the chosen one, the error modal to show (if any),
 * the submitted choice once done ([finished]) and whether the flow is to be closed.
 */
internal data class PoaDocumentSelectUiState(
    val status: DocumentSelectStatus = DocumentSelectStatus.Idle,
    val documents: List<DocumentOption> = emptyList(),
    val selectedDocument: DocumentOption? = null,
    val finished: DocumentOption? = null,
    val error: CaptureState? = null,
    val closeRequested: Boolean = false,
)
