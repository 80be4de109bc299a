/*
 * An event for a failed PACE step; every payload field is nullable, so each detail may be absent.
 */
package com.garsavex.sdk.internal

internal data class NfcPaceFailed(override val payload: Payload) : BaseEvent("nfc_pace_failed") {
    data class Payload(val protocol: PaceAlgorithm?, val parameterId: Long?, val sw1: String?, val sw2: String?, val response: String?, val step: NfcPaceStep?) : EventPayload
}
