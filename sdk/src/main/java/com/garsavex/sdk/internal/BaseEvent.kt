package com.garsavex.sdk.internal

/**
 * Base of every analytics event: name is the label written under "name", payload the rest.
 * Sealed, so BaseEventJsonAdapter's writer can list every event.
 */
sealed class BaseEvent(val name: String, open val payload: EventPayload? = null)

/** Payload of an event, written by the event's adapter. */
interface EventPayload

/** Payload written through the adapter of its runtime class (UnsafePayloadJsonAdapter); never read back. */
interface AnalyticsPayload : EventPayload

/** An event carrying an AnalyticsPayload. */
sealed class AnalyticsEvent(name: String) : BaseEvent(name)

/** An event with no arguments: its name alone. */
sealed class NoArgsAnalyticsEvent(eventName: String) : BaseEvent(eventName)
