/*
 * An event named qr_code_upload_failed. All three of its payload fields (delay, type and reason)
 * may be null.
 */
package com.garsavex.sdk.internal

internal data class QrCodeUploadFailed(override val payload: Payload) : BaseEvent("qr_code_upload_failed") {
    data class Payload(val delay: Long?, val type: Type?, val reason: String?) : EventPayload
    enum class Type { MANUAL, CAMERA }
}
