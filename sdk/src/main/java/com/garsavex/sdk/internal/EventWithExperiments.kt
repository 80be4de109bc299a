/*
 * Pairs an event with an optional experiment list and exposes the event's name directly.
 */
package com.garsavex.sdk.internal

internal class EventWithExperiments(val event: BaseEvent, val experiments: List<Experiment>?) {
    val eventName = event.name

    private val payload = event.payload

    /**
     * Only event and experiments are compared; eventName and payload come from event, so they add
     * nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventWithExperiments

        if (event != other.event) return false
        if (experiments != other.experiments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        // A null experiment list adds 0, so two instances with null lists hash alike, as equals
        // requires.
        result = 31 * result + (experiments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventWithExperiments(event=$event, experiments=${experiments?.joinToString()})"
    }
}
