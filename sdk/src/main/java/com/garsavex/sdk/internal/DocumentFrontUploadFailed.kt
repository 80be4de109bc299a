/*
 * An upload failure event for the document front, with an optional delay, capture type and reason.
 */
package com.garsavex.sdk.internal

internal data class DocumentFrontUploadFailed(override val payload: Payload) : BaseEvent("document_front_upload_failed") {
    enum class Type { MANUAL, CAMERA }
    data class Payload(val delay: Long?, val type: Type?, val reason: String?) : EventPayload
}
