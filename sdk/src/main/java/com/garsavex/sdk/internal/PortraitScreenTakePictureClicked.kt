/*
 * Defines the analytics event for the portrait screen's take-picture tap, carrying whether the
 * capture was automatic. Equality, hashing and toString depend only on the payload, and the
 * payload's depend only on autoCaptured, so create builds both in one call.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

class PortraitScreenTakePictureClicked(
    payload: Payload
) : BaseEvent(
    "portrait_screen_take_picture_clicked"
) {

    override val payload = payload
        get() = field

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortraitScreenTakePictureClicked) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload.hashCode()

        return result
    }

    override fun toString() = "PortraitScreenTakePictureClicked(payload=$payload)"

    class Payload(
        @Json(name = "autoCaptured")
        val autoCaptured: Boolean?
    ) : EventPayload {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (autoCaptured != other.autoCaptured) return false

            return true
        }

        override fun hashCode(): Int {
            // A null autoCaptured hashes to 0, which matches equals treating two nulls as equal.
            return autoCaptured?.hashCode() ?: 0
        }

        override fun toString() = "Payload(autoCaptured=$autoCaptured)"
    }

    companion object {
        fun create(
            autoCaptured: Boolean?
        ) = PortraitScreenTakePictureClicked(
            Payload(
                autoCaptured
            )
        )
    }
}
