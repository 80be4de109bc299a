/*
 * Defines the document_and_face_upload_failed analytics event. Its payload holds an optional
 * delay, the capture method and a failure reason, and Moshi serializes them under the given JSON
 * names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class DocumentAndFaceUploadFailed(
    override val payload: Payload
) : BarcodeAnalyticsEvent(name = "document_and_face_upload_failed") {


    data class Payload(
        @Json(name = "delay") val delay: Long?,
        @Json(name = "type") val type: DocumentAndFaceCaptureMethod?,
        @Json(name = "reason") val reason: String?
    ) : EventPayload

    // Moshi writes these constants as "manual" and "camera" rather than as the constant names.
    internal enum class DocumentAndFaceCaptureMethod {
        @Json(name = "manual")
        MANUAL,

        @Json(name = "camera")
        CAMERA
    }

    companion object {
        /**
         * Each argument defaults to null, so callers pass only the fields they know.
         */
        fun create(delay: Long? = null, type: DocumentAndFaceCaptureMethod? = null, reason: String? = null) = DocumentAndFaceUploadFailed(
            Payload(
                delay = delay,
                type = type,
                reason = reason
            )
        )
    }
}
