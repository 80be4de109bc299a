/*
 * Analytics event recording the document type chosen from a list. The payload holds one nullable
 * type, serialized by Moshi under the key document, and create builds the whole event.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class DocumentFromListChosen(override val payload: DocumentFromListPayload) :
    AnalyticsEvent("document_from_list_chosen") {
    data class DocumentFromListPayload(
        @Json(name = "document") val document: DocumentType?
    ) : EventPayload {
        override fun toString(): String = "Payload(document=$document)"
    }

    internal companion object DocumentFromListFactory {

        fun create(document: DocumentType?): DocumentFromListChosen = DocumentFromListChosen(
            DocumentFromListPayload(
                document = document
            )
        )
    }

}
