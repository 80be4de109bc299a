/*
 * Event poa_screen_shown with an optional capture type; create() leaves that type null.
 */
package com.garsavex.sdk.internal

internal data class PoaScreenShown(override val payload: Payload) : BaseEvent("poa_screen_shown") {
    data class Payload(val type: Type?) : EventPayload
    enum class Type { MANUAL, CAMERA }

    companion object {
        fun create() = PoaScreenShown(Payload(null))
    }
}
