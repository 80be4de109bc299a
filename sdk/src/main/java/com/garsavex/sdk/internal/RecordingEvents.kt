package com.garsavex.sdk.internal

import java.io.File
import kotlinx.coroutines.Deferred

/** A capture step's recording as the Recorder reports it (RecordingEventDispatcher -> RecordingModel). */
internal sealed class RecordingEvents {
    /** The recording started; [recordingCompletion] is true once its file is saved. */
    class Completion(val recordingCompletion: Deferred<Boolean>) : RecordingEvents()

    class Failure(val failure: RecordingFailure) : RecordingEvents()

    object Stopped : RecordingEvents()

    class Saved(val configuration: VideoConfiguration, val file: File, val timestamp: Long, val duration: Long) : RecordingEvents()
}
