package com.garsavex.sdk.internal

/** The screen model that hears of a capture step's recording: RecordingEventDispatcher posts each Recorder event. */
internal interface RecordingModel {
    fun post(event: RecordingEvents)
}
