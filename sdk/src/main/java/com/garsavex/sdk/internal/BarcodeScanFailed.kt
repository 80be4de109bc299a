/*
 * Defines the barcode_scan_failed event; create wraps a reason string in a payload that Moshi
 * serializes under the JSON key reason.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class BarcodeScanFailed(override val payload: Payload) :
    BaseEvent("barcode_scan_failed") {

    companion object {
        fun create(reason: String): BarcodeScanFailed {
            return BarcodeScanFailed(Payload(reason))
        }
    }

    data class Payload(
        @Json(name = "reason")
        val reason: String?
    ) : EventPayload
}
