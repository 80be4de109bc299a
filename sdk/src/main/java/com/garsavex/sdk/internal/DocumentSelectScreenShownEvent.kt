package com.garsavex.sdk.internal

internal data class DocumentSelectScreenShownEvent(override val payload: Payload) : BaseEvent("document_select_screen_shown") {
    data class Payload(val possibleDocuments: List<DocumentType>?, val preselected: Boolean?, val preselectedValue: DocumentType?) : EventPayload
}
