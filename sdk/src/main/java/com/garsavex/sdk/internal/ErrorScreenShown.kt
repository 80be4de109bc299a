/*
 * Defines the analytics event "error_screen_shown" with an optional payload. Equality and hashing
 * depend only on that payload, and a null payload hashes to 0.
 */
package com.garsavex.sdk.internal

internal class ErrorScreenShown(override val payload: AnalyticsPayload? = null) :
    BaseEvent("error_screen_shown") {
    /**
     * A member function, so it needs an existing event to call, but it ignores that event's
     * payload.
     */
    fun create(payload: AnalyticsPayload?) = ErrorScreenShown(payload)

    /**
     * With no argument the new event keeps this event's payload.
     */
    fun copy(payload: AnalyticsPayload? = this.payload) = ErrorScreenShown(payload)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorScreenShown) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ErrorScreenShown(payload=$payload)"
    }
}
