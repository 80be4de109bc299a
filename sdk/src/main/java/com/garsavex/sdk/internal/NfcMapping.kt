package com.garsavex.sdk.internal

data class NfcMapping(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("nfc_mapping") {
    companion object Factory {
        /**
         * A null list and an empty list are both passed into the payload unchanged.
         */
        fun create(items: List<PayloadItem>?) = NfcMapping(
            Payload(items),
        )
    }

    data class Payload(
        @JsonField(name = "items") val items: List<PayloadItem>?,
    ) : SessionMarker

    data class PayloadItem(
        @JsonField(name = "protocol") val protocol: PaceAlgorithm?,
        @JsonField(name = "parameterId") val parameterId: Long?,
    )
}
