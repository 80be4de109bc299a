/*
 * Event named document_back_upload_failed whose payload holds an optional delay, upload mode
 * (serialized as manual or camera) and failure reason.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class DocumentBackUploadFailed(override val payload: Payload) : BaseEvent("document_back_upload_failed") {
    enum class UploadMode {
        @Json(name = "manual") MANUAL,
        @Json(name = "camera") CAMERA
    }

    data class Payload(@Json(name = "delay") val delay: Long?, @Json(name = "type") val type: UploadMode?, @Json(name = "reason") val reason: String?) : EventPayload

    companion object {
        /**
         * Every argument defaults to null, so each payload field can be left unset.
         */
        fun create(delay: Long? = null, type : UploadMode? = null, reason: String? = null) = DocumentBackUploadFailed(Payload(delay, type, reason))
    }
}
