/*
 * Builds the barcode_upload_failed analytics event, whose Payload carries optional delay, upload
 * method and reason, serialized under the names set by Moshi @Json annotations.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class BarcodeUploadFailed(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("barcode_upload_failed") {
    companion object Factory {
        /**
         * Every argument defaults to null, so callers pass only the fields they know.
         */
        fun create(
            delay: Long? = null,
            type: UploadMethod? = null,
            reason: String? = null,
        ) = BarcodeUploadFailed(Payload(delay, type, reason))
    }

    data class Payload(
        @Json(name = "delay") val delay: Long?,
        @Json(name = "type") val type: UploadMethod?,
        @Json(name = "reason") val reason: String?,
    ) : EventPayload

    enum class UploadMethod {
        @Json(name = "manual") MANUAL,
        @Json(name = "camera") CAMERA,
    }
}
