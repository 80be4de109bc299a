/*
 * Analytics event named change_document_screen_shown, carrying the old document type, the detected
 * type and a step context, each nullable and serialized under snake_case JSON keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class ChangeDocumentScreenShown(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("change_document_screen_shown") {
    data class Payload(
        @Json(name = "old_type")
        val oldType: DocumentType?,
        @Json(name = "detected_type")
        val detectedType: DocumentType?,
        @Json(name = "context")
        val context: Step?
    ) : EventPayload

    companion object {
        /**
         * Wraps the three values in a Payload so callers need not build it.
         */
        fun create(
            oldType: DocumentType?,
            detectedType: DocumentType?,
            context: Step?
        ) = ChangeDocumentScreenShown(Payload(oldType, detectedType, context))
    }
}
