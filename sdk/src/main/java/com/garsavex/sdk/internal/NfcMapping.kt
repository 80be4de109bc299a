/*
 * Builds the nfc_mapping analytics event from an optional list of items, each pairing a nullable
 * PaceAlgorithm protocol with a nullable parameterId under Moshi JSON names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class NfcMapping(
    override val payload: Payload,
) : BarcodeAnalyticsEvent("nfc_mapping") {
    companion object Factory {
        fun create(items: List<MappingItem>?) = NfcMapping(
            Payload(items),
        )
    }

    data class Payload(
        @Json(name = "items") val items: List<MappingItem>?,
    ) : EventPayload

    data class MappingItem(
        @Json(name = "protocol") val protocol: PaceAlgorithm?,
        @Json(name = "parameterId") val parameterId: Long?,
    )
}
