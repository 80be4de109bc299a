package com.garsavex.sdk.internal

/**
 * Upload failure for a portrait; every payload field may be null.
 */
internal data class PortraitUploadFailed(
    private val payload: Payload
) : BarcodeAnalyticsEvent(name = "portrait_upload_failed") {

    override fun getPayload() = payload

    data class Payload(
        @mn(name = "delay") val delay: Long?,
        @mn(name = "type") val type: PortraitCaptureMethod?,
        @mn(name = "reason") val reason: String?
    ) : SessionMarker

    internal enum class PortraitCaptureMethod {
        @mn(name = "manual")
        MANUAL,

        @mn(name = "camera")
        CAMERA,
    }

    companion object {
        /**
         * Every argument defaults to null, so callers set only the fields they know.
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
