package com.garsavex.sdk.internal

internal fun Analytics2.sendEvent(event: BaseEvent) {
    // The event is sent with experiments left null; nothing else is attached.
    track(EventWithExperiments(event, null))
}
