/*
 * Event named change_document_from_list_chosen whose payload holds the document type picked from
 * the list, possibly null.
 */
package com.garsavex.sdk.internal

internal data class ChangeDocumentFromListChosenEvent(override val payload: Payload) : BaseEvent("change_document_from_list_chosen") {
    data class Payload(val documentType: DocumentType?) : EventPayload

    companion object {
        fun create(documentType: DocumentType?) = ChangeDocumentFromListChosenEvent(Payload(documentType))
    }
}
