package com.garsavex.sdk.internal

/**
 * Lets an event send itself through the given analytics instance.
 */
internal fun AnalyticsEvent.trackAnalytics(analytics: Analytics) {
    analytics.sendEvent(event = this)
}

/**
 * Sends the event through the given analytics instance.
 */
internal fun trackAnalytics(event: BaseEvent, analytics: Analytics) {
    analytics.sendEvent(event)
}
