/*
 * Event recording whether the NFC step is enabled, with an optional reason. create builds the
 * payload, which Moshi writes as enabled and reason.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class NfcStepEnabled(override val payload: Payload) : BaseEvent("nfc_step_enabled") {
    data class Payload(@Json(name = "enabled") val enabled: Boolean, @Json(name = "reason") val reason: String?) :
        EventPayload

    companion object {
        fun create(enabled: Boolean, reason: String? = null) = NfcStepEnabled(Payload(enabled, reason))
    }

}
