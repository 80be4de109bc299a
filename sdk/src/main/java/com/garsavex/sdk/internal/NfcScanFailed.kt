/*
 * Defines the nfc_scan_failed event; create wraps an error string in a payload that Moshi
 * serializes under the key error.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class NfcScanFailed(override val payload: Payload) : BaseEvent("nfc_scan_failed") {

    companion object {
        fun create(error: String): NfcScanFailed {
            return NfcScanFailed(Payload(error))
        }
    }

    data class Payload(
        @Json(name = "error")
        val error: String?
    ) : EventPayload
}
