/*
 * An event whose payload can name MANUAL or CAMERA capture; create() leaves the type null.
 */
package com.garsavex.sdk.internal

internal data class DocumentFrontScreenShownEvent(override val payload: Payload) : BaseEvent("document_front_screen_shown") {
    data class Payload(val type: Type?) : EventPayload
    enum class Type { MANUAL, CAMERA }

    companion object {
        fun create() = DocumentFrontScreenShownEvent(Payload(null))
    }
}
