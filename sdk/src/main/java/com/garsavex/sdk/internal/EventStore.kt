package com.garsavex.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The session's [EventRepository]: posts each event through [EventSender] (api/v2/events, with its 5xx retries).
 * An error response reaches the listener with its code; an event that failed on the way is reported stored.
 */
internal class EventStore(private val sender: EventSender) : EventRepository {

    constructor(api: VerificationApi, networkDispatcher: CoroutineDispatcher) : this(EventSender(api, networkDispatcher))

    override suspend fun send(event: EventWithExperiments, listener: EventRepository.Listener) {
        sender.sendEvent(event, object : EventSender.EventCallback {
            override fun onError(event: EventWithExperiments, errorCode: Int) = listener.onEventError(event, errorCode)

            override fun onSuccess(event: EventWithExperiments) = listener.onEventSent(event)

            override fun onFailure(event: EventWithExperiments) = listener.onEventStored(event)
        })
    }
}
