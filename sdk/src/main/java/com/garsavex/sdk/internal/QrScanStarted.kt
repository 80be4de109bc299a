/*
 * Analytics event named "qr_scan_started" whose payload is built through the companion's create.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Event logged when the QR code scanner is started.
 */

internal data class QrScanStarted(override val payload: Payload) : BarcodeAnalyticsEvent(
    name = "qr_scan_started",
) {
    // Moshi writes the fields under the keys "time" and "orientation". Either may be null.
    internal data class Payload(
        @Json(name = "time") val time: Long?,
        @Json(name = "orientation") val orientation: DeviceOrientation?,
    ) : EventPayload

    companion object Factory {
        /**
         * Wraps both values in a Payload without checking them.
         */
        fun create(time: Long?, orientation: DeviceOrientation?): QrScanStarted {
            return QrScanStarted(
                payload = Payload(
                    time = time,
                    orientation = orientation
                )
            )
        }
    }
}
