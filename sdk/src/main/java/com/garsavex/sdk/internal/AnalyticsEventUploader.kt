/*
 * Sends analytics events through the repository and keeps the events that need a later retry.
 * logEvent launches a send on the injected scope with this object as the listener. A stored event,
 * or a server error of 500 or more, puts the event in the shared pending list. retryPendingEvents
 * resends that list under a file lease and reports success only if the list is empty when its job
 * completes.
 */
package com.garsavex.sdk.internal

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnalyticsEventUploader @Inject constructor(
    private val repository: EventRepository,
    private val coroutineScope: CoroutineScope
) : Analytics, EventRepository.Listener {

    /**
     * Set by disableLogging and cleared by enableLogging; while it is true, logEvent drops events
     * without sending them.
     */
    private var isLoggingDisabled: Boolean = false
    /**
     * Copy-on-write, so the retry loop iterates over a snapshot while listener callbacks add or
     * remove entries.
     */
    private val pendingEvents = CopyOnWriteArrayList<EventWithExperiments>()


    override fun hasPendingEvents(): Boolean {
        return pendingEvents.isNotEmpty()
    }

    override fun enableLogging() {
        isLoggingDisabled = false
    }

    override fun disableLogging() {
        isLoggingDisabled = true
    }

    override fun retryPendingEvents(callback: Analytics.RetryCallback) {
        log.info("Retrying ${pendingEvents.size} events")
        // The lease is held for the whole retry and released in the completion handler, whatever
        // the outcome.
        val fileLease = Leases.FileLease.acquire(Leases.Purpose.EVENT_UPLOAD_RETRY)
        coroutineScope.launch {
            pendingEvents.forEach { event ->
                repository.send(
                    event,
                    object : EventRepository.Listener {
                        // A client error such as 404 is final, so the event leaves the list; a 503
                        // keeps it for a later retry.
                        override fun onEventError(event: EventWithExperiments, code: Int) {
                            // Only retry if the server has an error
                            if (code < 500) pendingEvents.remove(event)
                        }

                        override fun onEventStored(event: EventWithExperiments) {}
                        override fun onEventSent(event: EventWithExperiments) {
                            pendingEvents.remove(event)
                        }
                    },
                )
            }
        }.invokeOnCompletion {
            // Any event still listed here makes the retry report onFailure.
            if (pendingEvents.isEmpty()) {
                log.info("All retried events completed successfully")
                callback.onSuccess()
            } else {
                log.info("Some retried events failed: ${pendingEvents.joinToString { it.eventName }}")
                callback.onFailure()
            }
            fileLease.release()
        }
    }

    override fun logEvent(event: EventWithExperiments) {
        if (isLoggingDisabled) {
            log.debug("log() called for event: \"${event.eventName}\" but event logging is disabled")
            return
        }

        coroutineScope.launch {
            repository.send(event, this@AnalyticsEventUploader)
        }
    }

    override fun onEventError(event: EventWithExperiments, code: Int) {
        // We store events for retry only when the server has an error
        if (code >= 500) pendingEvents.add(event)
    }

    override fun onEventSent(event: EventWithExperiments) {}

    override fun onEventStored(event: EventWithExperiments) {
        pendingEvents.add(event)
    }

    companion object {
        private val log = LoggerFactory.getLogger(Analytics::class.java)
    }
}
