/*
 * Event poa_upload_failed carrying an optional delay, a MANUAL or CAMERA type and a reason.
 */
package com.garsavex.sdk.internal

internal data class PoaUploadFailed(override val payload: Payload) : BaseEvent("poa_upload_failed") {
    data class Payload(val delay: Long?, val type: Type?, val reason: String?) : EventPayload
    enum class Type { MANUAL, CAMERA }
}
