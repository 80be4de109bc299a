/*
 * An analytics event for a document change, holding the previous, detected and selected types and
 * the step, all optional; create() only wraps them in the payload.
 */
package com.garsavex.sdk.internal

internal data class DocumentChanged(override val payload: Payload) : BaseEvent("document_changed") {
    data class Payload(val oldType: DocumentType?, val detectedType: DocumentType?, val selectedType: DocumentType?, val context: Step?) : EventPayload

    companion object {
        fun create(oldType: DocumentType?, detectedType: DocumentType?, selectedType: DocumentType?, context: Step?) =
            DocumentChanged(Payload(oldType, detectedType, selectedType, context))
    }
}
