/*
 * Contract for sending analytics events: track forwards to logEvent, logging can be switched on
 * and off, and pending events are retried with a callback that reports success or failure.
 */
package com.garsavex.sdk.internal

/**
 * Sends the SDK's analytics events (implemented by AnalyticsEventUploader).
 */
internal interface Analytics {
    fun logEvent(event: EventWithExperiments)
    fun hasPendingEvents(): Boolean
    fun enableLogging()
    fun disableLogging()
    fun retryPendingEvents(callback: RetryCallback)

    fun track(event: EventWithExperiments) = logEvent(event)
    fun send(event: BaseEvent) = sendEvent(event)

    interface RetryCallback {
        fun onSuccess()
        fun onFailure()
    }
}

internal fun sendEvent(analytics: Analytics, event: BaseEvent) = analytics.sendEvent(event)
