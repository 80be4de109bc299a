/*
 * Wraps an AudioRecord as a StreamSource. Each call passes straight through to it, and each read
 * asks for at most bufferSize bytes.
 */
package com.garsavex.sdk.internal

import android.media.AudioRecord
import java.nio.ByteBuffer

internal class AudioRecordSource(private val audioRecord: AudioRecord, val bufferSize: Int) :
    StreamSource {

    override fun start() = audioRecord.startRecording()

    /**
     * Returns whatever AudioRecord.read returns, including negative error codes, unchanged.
     */
    override fun read(buffer: ByteBuffer): Int = audioRecord.read(buffer, bufferSize)

    override fun stop() = audioRecord.stop()

    override fun release() = audioRecord.release()
}
