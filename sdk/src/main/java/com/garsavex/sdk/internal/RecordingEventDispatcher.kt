/*
 * Turns each Recorder.Listener callback into a RecordingEvents value and posts it to the
 * RecordingModel, passing the arguments through unchanged. Because the model is injected through
 * dagger.Lazy, it is created on the first callback rather than when this dispatcher is built.
 */
package com.garsavex.sdk.internal

import dagger.Lazy
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Deferred

internal class RecordingEventDispatcher @Inject constructor(
    private val model: Lazy<RecordingModel>
) : Recorder.Listener {
    override fun onRecordingCompletion(
        recordingCompletion: Deferred<Boolean>
    ) {
        // The deferred result is forwarded without being awaited, so the event's handler decides
        // when to wait for completion.
        model.get().post(RecordingEvents.Completion(recordingCompletion))
    }

    override fun onRecordingFailure(
        failure: RecordingFailure
    ) {
        model.get().post(RecordingEvents.Failure(failure))
    }

    override fun onRecordingStopped() {
        model.get().post(RecordingEvents.Stopped)
    }

    override fun onRecordingSaved(
        configuration: VideoConfiguration,
        file: File,
        timestamp: Long,
        duration: Long
    ) {
        model.get().post(
            RecordingEvents.Saved(configuration, file, timestamp, duration)
        )
    }
}
