package com.garsavex.sdk.internal

internal data class QrScanScreenShown(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("qr_scan_screen_shown") {
    companion object Factory {
        /**
         * Both arguments default to null, so a screen with no known orientation or side can still
         * report.
         */
        fun create(
            orientation: Orientation? = null,
            documentSide: DocumentSide? = null,
        ) = QrScanScreenShown(Payload(orientation, documentSide))
    }

    data class Payload(
        @JsonField(name = "orientation") val orientation: Orientation?,
        @JsonField(name = "document_side") val documentSide: DocumentSide?,
    ) : SessionMarker

    /**
     * Serialized as front and back.
     */
    enum class DocumentSide {
        @JsonField(name = "front") FRONT,
        @JsonField(name = "back") BACK,
    }
}
