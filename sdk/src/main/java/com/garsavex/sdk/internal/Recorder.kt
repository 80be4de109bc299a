package com.garsavex.sdk.internal

import com.garsavex.sdk.camera.core.ImageProxy
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * One recording during a capture step: a VideoRecorder on the step's [VideoConfiguration], writing into [directory],
 * set up with the first frame's size and turn. The flow hears of it through [listener]: at start the recording's
 * completion (true once saved), then its file or its failure.
 */
internal class Recorder(
    private val codecs: MediaCodecCreator,
    private val directory: File,
    private val listener: Listener,
) : VideoRecorderCallback {

    interface Listener {
        fun onRecordingCompletion(recordingCompletion: Deferred<Boolean>)
        fun onRecordingFailure(failure: RecordingFailure)
        fun onRecordingStopped()
        fun onRecordingSaved(configuration: VideoConfiguration, file: File, timestamp: Long, duration: Long)
    }

    /** Set last on start: the frames (another thread's) are recorded once it is there. */
    @Volatile private var configuration: VideoConfiguration? = null
    private var audioSource: StreamSource? = null
    private var recorder: VideoRecorder? = null
    private var completion: CompletableDeferred<Boolean>? = null

    fun start(configuration: VideoConfiguration, audioSource: StreamSource?) {
        this.audioSource = audioSource
        completion = CompletableDeferred<Boolean>().also { listener.onRecordingCompletion(it) }
        this.configuration = configuration
    }

    fun encode(image: ImageProxy) {
        val configuration = configuration ?: return
        val recorder = recorder ?: VideoRecorder(
            codecs, configuration.video, configuration.audio, audioSource, File(directory.apply { mkdirs() }, configuration.fileName), this
        ).also {
            recorder = it
            it.start(image.width, image.height, image.imageInfo.rotationDegrees)
        }
        recorder.encode(image)
    }

    fun stop() {
        if (configuration == null) return
        recorder?.stop() ?: completion?.complete(false)
        recorder = null
        configuration = null
        listener.onRecordingStopped()
    }

    override fun onCodecConfigured(codecName: String, width: Int, height: Int) {}

    override fun onStarted() {}

    override fun onFailed(failure: RecordingFailure) {
        completion?.complete(false)
        listener.onRecordingFailure(failure)
    }

    override fun onRecordingSaved(file: File, timestampUtc: Long, durationMs: Long) {
        completion?.complete(true)
        listener.onRecordingSaved(configuration!!, file, timestampUtc, durationMs)
    }
}
