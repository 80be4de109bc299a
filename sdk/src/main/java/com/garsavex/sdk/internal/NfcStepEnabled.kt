package com.garsavex.sdk.internal

internal data class NfcStepEnabled(override val payload: Payload) : BaseEvent("nfc_step_enabled") {
    data class Payload(@mn(name = "enabled") val enabled: Boolean, @mn(name = "reason") val reason: String?) :
        EventPayload

    companion object {
        /**
         * reason defaults to null and stays nullable whatever the enabled flag is.
         */
        fun create(enabled: Boolean, reason: String? = null) = NfcStepEnabled(Payload(enabled, reason))
    }

}
