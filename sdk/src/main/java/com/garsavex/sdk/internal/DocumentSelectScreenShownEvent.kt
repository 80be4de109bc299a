/*
 * Analytics event document_select_screen_shown, carrying the offered document types, whether one
 * was preselected, and which one. create builds the payload and the event in one call, and every
 * field may be null.
 */
package com.garsavex.sdk.internal

internal data class DocumentSelectScreenShownEvent(override val payload: Payload) : BaseEvent("document_select_screen_shown") {
    data class Payload(val possibleDocuments: List<DocumentType>?, val preselected: Boolean?, val preselectedValue: DocumentType?) : EventPayload

    companion object {
        fun create(possibleDocuments: List<DocumentType>?, preselected: Boolean?, preselectedValue: DocumentType?) =
            DocumentSelectScreenShownEvent(Payload(possibleDocuments, preselected, preselectedValue))
    }
}
