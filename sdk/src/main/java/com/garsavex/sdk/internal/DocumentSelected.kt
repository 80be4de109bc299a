/*
 * Analytics event document_selected, reporting the chosen document type and whether it was
 * preselected; both may be null.
 */
package com.garsavex.sdk.internal

internal data class DocumentSelected(override val payload: Payload) : BaseEvent("document_selected") {
    data class Payload(val document: DocumentType?, val preselected: Boolean?) : EventPayload

    companion object {
        fun create(document: DocumentType?, preselected: Boolean?) = DocumentSelected(Payload(document, preselected))
    }
}
