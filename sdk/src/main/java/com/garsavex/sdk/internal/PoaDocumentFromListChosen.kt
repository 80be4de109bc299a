/*
 * Event poa_document_from_list_chosen whose payload names the optional chosen document.
 */
package com.garsavex.sdk.internal

internal data class PoaDocumentFromListChosen(override val payload: Payload) : BaseEvent("poa_document_from_list_chosen") {
    data class Payload(val document: DocumentType?) : EventPayload
}
