/*
 * Builds the nfc_auth analytics event recording whether BAC or PACE was used, serialized as bac or
 * pace; a null type is allowed.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class NfcAuth(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("nfc_auth") {
    companion object Factory {
        fun create(type: NfcAuthType?) = NfcAuth(
            Payload(type),
        )
    }

    data class Payload(
        @Json(name = "type") val type: NfcAuthType?,
    ) : EventPayload

    enum class NfcAuthType {
        @Json(name = "bac") BAC,
        @Json(name = "pace") PACE,
    }
}
