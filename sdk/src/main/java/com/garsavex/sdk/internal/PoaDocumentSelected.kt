/*
 * Event poa_document_selected whose payload names the optional selected document.
 */
package com.garsavex.sdk.internal

internal data class PoaDocumentSelected(override val payload: Payload) : BaseEvent("poa_document_selected") {
    data class Payload(val document: DocumentType?) : EventPayload
}
