/*
 * An event whose payload can name MANUAL or CAMERA capture; create() leaves the type null.
 */
package com.garsavex.sdk.internal

internal data class DocumentBackScreenShownEvent(override val payload: Payload) : BaseEvent("document_back_screen_shown") {
    enum class Type { MANUAL, CAMERA }
    data class Payload(val type: Type?) : EventPayload

    companion object {
        fun create() = DocumentBackScreenShownEvent(Payload(null))
    }
}
