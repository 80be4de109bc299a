/*
 * Defines the analytics event "sdk_error", whose payload holds an optional message and severity,
 * written by Moshi under "message" and "severity". Equality, hashing and toString of both classes
 * compare these two values, so equal messages and severities make equal events.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SdkError(override val payload: Payload) : BaseEvent("sdk_error") {

    companion object Factory {
        /**
         * Both values may be null, and a null field is then left out of equality differences and
         * hashes as 0.
         */
        fun create(message: String?, severity: ErrorSeverity?) = SdkError(Payload(message, severity))
    }

    // Serialized as the lowercase @Json names "notice", "error" and "crash".
    enum class ErrorSeverity {
        @Json(name = "notice") NOTICE,
        @Json(name = "error") ERROR,
        @Json(name = "crash") CRASH,
    }

    class Payload(
        @Json(name = "message") val message: String?,
        @Json(name = "severity") val severity: ErrorSeverity?,
    ) : EventPayload {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (message != other.message) return false
            if (severity != other.severity) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0, so a payload with both fields null hashes to 0, and one with
            // only a severity hashes to that severity's hash.
            var result = message?.hashCode() ?: 0
            result = 31 * result + (severity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Payload(message=$message, severity=$severity)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkError) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "SdkError(payload=$payload)"
    }
}
