/*
 * Infix helper that wraps the event in EventWithExperiments, with null as the second argument, and
 * passes it to track.
 */
package com.garsavex.sdk.internal

internal infix fun Analytics.sendEvent(event: BaseEvent) {
    track(EventWithExperiments(event, null))
}
