package com.garsavex.sdk.internal

internal data class DocumentBackUploadFailed(override val payload: Payload) : BaseEvent("document_back_upload_failed") {
    /**
     * Serialized as lowercase "manual" and "camera", not as the constant names.
     */
    enum class UploadMode {
        @JsonName("manual") MANUAL,
        @JsonName("camera") CAMERA
    }

    data class Payload(@JsonName(name = "delay") val delay: Long?, @JsonName(name = "type") val type: UploadMode?, @JsonName(name = "reason") val reason: String?) : EventPayload

    companion object {
        /**
         * Every field defaults to null, so a bare create() reports only the event name.
         */
        fun create(delay: Long? = null, type : UploadMode? = null, reason: String? = null) = DocumentBackUploadFailed(Payload(delay, type, reason))
    }
}
