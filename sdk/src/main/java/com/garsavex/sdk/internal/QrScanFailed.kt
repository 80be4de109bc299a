/*
 * Event for a failed QR scan with an optional reason and device orientation. Moshi writes the
 * reason as timeout or error, and create wraps both values in the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class QrScanFailed(override val payload: Payload) : BaseEvent("qr_scan_failed") {

    data class Payload(
        @Json(name = "reason") val reason: QrScanFailureReason?,
        @Json(name = "orientation") val orientation: DeviceOrientation?
    ) : EventPayload

    enum class QrScanFailureReason {
        @Json(name = "timeout")
        TIMEOUT,
        @Json(name = "error")
        ERROR
    }

    companion object {
        fun create(reason: QrScanFailureReason?, orientation: DeviceOrientation?) =
            QrScanFailed(Payload(reason, orientation))
    }
}
