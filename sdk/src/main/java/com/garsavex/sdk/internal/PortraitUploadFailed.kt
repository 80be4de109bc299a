/*
 * Defines the portrait_upload_failed analytics event. Its payload holds an optional delay, the
 * capture method and a failure reason, and Moshi serializes them under the given JSON names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class PortraitUploadFailed(
    override val payload: Payload
) : BarcodeAnalyticsEvent(name = "portrait_upload_failed") {


    data class Payload(
        @Json(name = "delay") val delay: Long?,
        @Json(name = "type") val type: PortraitCaptureMethod?,
        @Json(name = "reason") val reason: String?
    ) : EventPayload

    // Moshi writes these constants as "manual" and "camera" rather than as the constant names.
    internal enum class PortraitCaptureMethod {
        @Json(name = "manual")
        MANUAL,

        @Json(name = "camera")
        CAMERA,
    }

    companion object {
        /**
         * Every argument defaults to null, so callers set only the fields they have.
         */
        fun create(delay: Long? = null, type: PortraitCaptureMethod? = null, reason: String? = null) = PortraitUploadFailed(
            Payload(
                delay = delay,
                type = type,
                reason = reason
            )
        )
    }
}
