package com.garsavex.sdk.internal

/**
 * Lets an event send itself through the given analytics instance.
 */
internal fun AnalyticsEvent.trackAnalytics(analytics: Analytics) {
    analytics.sendEvent(event = this)
}
