/*
 * Analytics event for the passport screen, carrying an optional input type that Moshi writes as
 * "manual" or "camera" under the "type" key; create() leaves it null by default.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class PassportScreenShown(
    override val payload: Payload
) : BaseEvent("passport_screen_shown") {
    data class Payload(
        @Json(name = "type")
        val type: InputType?
    ) : EventPayload

    enum class InputType {
        @Json(name = "manual")
        MANUAL,

        @Json(name = "camera")
        CAMERA
    }

    companion object {
        fun create(type: InputType? = null) = PassportScreenShown(Payload(type))
    }
}
