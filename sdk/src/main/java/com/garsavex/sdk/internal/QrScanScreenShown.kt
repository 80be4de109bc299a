/*
 * Builds the qr_scan_screen_shown analytics event with optional device orientation and document
 * side, the side serialized as front or back.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class QrScanScreenShown(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("qr_scan_screen_shown") {
    companion object Factory {
        /**
         * Both arguments default to null, so either may be left out.
         */
        fun create(
            orientation: DeviceOrientation? = null,
            documentSide: DocumentSide? = null,
        ) = QrScanScreenShown(Payload(orientation, documentSide))
    }

    data class Payload(
        @Json(name = "orientation") val orientation: DeviceOrientation?,
        @Json(name = "document_side") val documentSide: DocumentSide?,
    ) : EventPayload

    enum class DocumentSide {
        @Json(name = "front") FRONT,
        @Json(name = "back") BACK,
    }
}
