package com.garsavex.sdk.internal

/**
 * Where analytics events go to the server; the listener hears how each one ended.
 */
internal interface EventRepository {
    suspend fun send(event: EventWithExperiments, listener: Listener)

    interface Listener {
        fun onEventError(event: EventWithExperiments, code: Int)

        /** The event could not leave the device and is kept for a later retry. */
        fun onEventStored(event: EventWithExperiments)

        fun onEventSent(event: EventWithExperiments)
    }
}
