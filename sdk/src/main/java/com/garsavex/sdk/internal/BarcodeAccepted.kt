package com.garsavex.sdk.internal

/**
 * analytic event payload, emitted, when barcode is accepted
 * @property time
 * time taken to scan the barcode
 * @property attempts
 * number of scan attempts for barcode to be accepted
 */
data class BarcodeAccepted(
    val time: Long,
    val attempts: Int
) : AnalyticsPayload {
    /**
     * The toString label reads BarcodeAcceptedPayload, not the class name.
     */
    override fun toString(): String = "BarcodeAcceptedPayload(time=$time, attempts=$attempts)"
}
