/*
 * Event passport_signature_upload_completed carrying an optional delay, a capture type (MANUAL or
 * CAMERA) and a same-size flag.
 */
package com.garsavex.sdk.internal

internal data class PassportSignatureUploadCompleted(override val payload: Payload) : BaseEvent("passport_signature_upload_completed") {
    data class Payload(val delay: Long?, val type: Type?, val sameSize: Boolean?) : EventPayload
    enum class Type { MANUAL, CAMERA }
}
