/*
 * Recorder event callbacks: codec configured with frame size, started, failed, and file saved with
 * timing.
 */
package com.garsavex.sdk.internal

import java.io.File

internal interface VideoRecorderCallback {
    fun onCodecConfigured(codecName: String, width: Int, height: Int)
    fun onStarted()
    fun onFailed(failure: RecordingFailure)
    fun onRecordingSaved(file: File, timestampUtc: Long, durationMs: Long)
}
