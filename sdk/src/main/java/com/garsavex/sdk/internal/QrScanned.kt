/*
 * Defines the analytics event "qr_scanned", whose payload records an optional time and device
 * orientation under the JSON keys "time" and "orientation". The event delegates equality, hashing
 * and toString to the payload, which compares both fields by value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrScanned(override val payload: Payload) : BaseEvent("qr_scanned") {

    companion object Factory {
        /**
         * Both arguments must be passed, though either may be null.
         */
        fun create(time: Long?, orientation: DeviceOrientation?) =
            QrScanned(Payload(time, orientation))
    }

    class Payload(
        @Json(name = "time") val time: Long?,
        @Json(name = "orientation") val orientation: DeviceOrientation?,
    ) : EventPayload {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (time != other.time) return false
            if (orientation != other.orientation) return false

            return true
        }

        override fun hashCode(): Int {
            // The usual 31-multiplier combination, with a null field counting as 0. A time of 1
            // and a null orientation hash to 31 · 1 + 0 = 31, and two nulls give 0.
            var result = time?.hashCode() ?: 0
            result = 31 * result + (orientation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Payload(time=$time, orientation=$orientation)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrScanned) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "QrScanned(payload=$payload)"
    }
}
