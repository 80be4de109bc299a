package com.garsavex.sdk.internal

/**
 * Event logged when the QR code scanner is started.
 */

internal data class QrScanStarted(override val payload: Payload) : BarcodeAnalyticsEvent(
    type = "qr_scan_started",
) {
    internal data class Payload(
        @mn(name = "time") val time: Long?,
        @mn(name = "orientation") val orientation: Orientation?,
    ) : SessionMarker

    /**
     * Builds the event from nullable values; a null time or orientation is passed through as null.
     */
    companion object Factory {
        fun create(time: Long?, orientation: Orientation?): QrScanStarted {
            return QrScanStarted(
                payload = Payload(
                    time = time,
                    orientation = orientation
                )
            )
        }
    }
}
