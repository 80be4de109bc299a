/*
 * Analytics event named qr_accepted. Its payload records an optional attempt count, a time and a
 * device orientation, with Moshi field names taken from @Json. Equality, hashing and toString are
 * written by hand for both the payload and the event, and event equality depends only on the
 * payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrAcceptedEvent(
    override val payload: Payload
) : BaseEvent("qr_accepted") {
    class Payload(
        @param:Json(name = "attempts")
        val attempts: Long?,

        @param:Json(name = "time")
        val time: Long?,

        @param:Json(name = "orientation")
        val orientation: DeviceOrientation?
    ) : EventPayload {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (attempts != other.attempts) return false
            if (time != other.time) return false
            if (orientation != other.orientation) return false

            return true
        }

        /**
         * Nulls count as 0, and Long values hash from their bits. With attempts 1 and the other
         * two null, the result goes 1, then 31, then 961.
         */
        override fun hashCode(): Int {
            var result = attempts?.hashCode() ?: 0
            result = 31 * result + (time?.hashCode() ?: 0)
            result = 31 * result + (orientation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Payload(attempts=$attempts, time=$time, orientation=$orientation)"
        }
    }

    companion object Factory {
        /**
         * Unlike the consent event's factory, no argument has a default, so callers must pass each
         * value, null included.
         */
        fun create(attempts: Long?, time: Long?, orientation: DeviceOrientation?): QrAcceptedEvent =
            QrAcceptedEvent(Payload(attempts, time, orientation))
    }

    override fun toString(): String {
        return "QrAccepted(payload=$payload)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrAcceptedEvent) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }
}
