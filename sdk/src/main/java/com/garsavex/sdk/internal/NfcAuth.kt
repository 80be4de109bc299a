package com.garsavex.sdk.internal

data class NfcAuth(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("nfc_auth") {
    companion object Factory {
        /**
         * A null type is passed through into the payload, not rejected.
         */
        fun create(type: NfcAuthType?) = NfcAuth(
            Payload(type),
        )
    }

    data class Payload(
        @JsonField(name = "type") val type: NfcAuthType?,
    ) : SessionMarker

    enum class NfcAuthType {
        @JsonField(name = "bac") BAC,
        @JsonField(name = "pace") PACE,
    }
}
