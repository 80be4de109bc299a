/*
 * Turns camera images and, when audio is set up, a PCM source into one muxed file. start
 * configures the video encoder, an optional audio encoder and the muxer, then starts a thread that
 * feeds sound. encode runs on the caller's thread for each frame: it copies the image planes into
 * the video encoder and drains the encoder. Both threads hand encoded samples to the synchronized
 * addTrack and write, which hold samples back until every encoder has reported its format. stop
 * sends end of stream, waits for the audio thread and finishes the muxer; once guarded has set
 * failed, later exceptions are ignored.
 */
package com.garsavex.sdk.internal

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import com.garsavex.sdk.camera.core.ImageProxy
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Records camera frames (YUV_420_888, as image analysis gives them) and, with [audio], the 16-bit PCM of
 * [audioSource] into [output]: encoders made by [codecs], their samples written by a MediaMuxer in the
 * [VideoParameters.container] format. Frames closer together than the frame rate allows are skipped.
 */
internal class VideoRecorder(
    private val codecs: MediaCodecCreator,
    private val video: VideoParameters,
    private val audio: AudioSettings?,
    private val audioSource: StreamSource?,
    private val output: File,
    private val callback: VideoRecorderCallback,
) {
    private var videoCodec: MediaCodec? = null
    private var audioCodec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    /**
     * True once the muxer has started; until then write keeps copies in pending instead of
     * writing.
     */
    private var muxing = false
    /**
     * Muxer track index of each encoder, filled by addTrack as each encoder reports its output
     * format.
     */
    private val tracks = mutableMapOf<MediaCodec, Int>()
    /**
     * Copies of samples that came out before the muxer started, written in arrival order when it
     * starts.
     */
    private val pending = mutableListOf<Triple<MediaCodec, ByteBuffer, MediaCodec.BufferInfo>>()
    private var audioThread: Thread? = null
    /**
     * Volatile because the audio thread reads it to decide when to send its end of stream.
     */
    @Volatile private var recording = false
    @Volatile private var failed = false
    /**
     * Sensor timestamp of the first frame in ns; -1 until a frame arrives, and video timestamps
     * are measured from it.
     */
    private var firstFrameNs = -1L
    /**
     * Presentation time of the last queued frame in µs; -1 until one is queued, used for frame
     * skipping and as the end-of-stream time.
     */
    private var lastFrameUs = -1L
    private var startUtc = 0L

    /** Sets the encoders up for [width]x[height] frames, shown turned by [rotationDegrees], and starts the sound. */
    fun start(width: Int, height: Int, rotationDegrees: Int = 0) = guarded(RecordingFailure.Type.CODEC_UNAVAILABLE) {
        val format = MediaFormat.createVideoFormat(video.mime, width, height).apply {
            // encode fills the input buffer with the Y plane followed by the two chroma planes,
            // one byte per sample.
            setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
            setInteger(MediaFormat.KEY_BIT_RATE, video.bitRate)
            setInteger(MediaFormat.KEY_FRAME_RATE, video.frameRate)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, video.iFrameInterval)
        }
        // The encoder must be configured and then started before encode or stop dequeue buffers
        // from it.
        videoCodec = codecs.createCodecByName(video.codecName).apply {
            configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            start()
        }
        // With no settings or no source only the video track exists, and addTrack then starts the
        // muxer after a single format.
        if (audio != null && audioSource != null) {
            val audioFormat = MediaFormat.createAudioFormat(audio.mime, audio.sampleRate, audio.channels)
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, audio.bitRate)
            audioCodec = codecs.createCodecByName(audio.codecName).apply {
                configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                start()
            }
        }
        // The orientation hint only tags playback rotation; the pixels keep their order. It is set
        // here, before addTrack can start the muxer.
        muxer = MediaMuxer(output.path, video.container).apply { setOrientationHint(rotationDegrees) }
        callback.onCodecConfigured(video.codecName, width, height)
        startUtc = System.currentTimeMillis()
        // Set before the audio thread starts; otherwise its first pass would see recording false
        // and end the stream at once.
        recording = true
        // audioSource!! holds because audioCodec is only created when audioSource is non-null.
        audioCodec?.let { codec -> audioThread = Thread({ recordSound(codec, audioSource!!) }, "audio-recorder").apply { start() } }
        callback.onStarted()
    }

    /**
     * Does nothing before start, or after stop or a failure, because videoCodec is then null or
     * recording is false.
     */
    fun encode(image: ImageProxy) {
        val codec = videoCodec ?: return
        if (!recording) return
        guarded(RecordingFailure.Type.RECORDING_FAILED) {
            // The first frame gets timestamp zero and every later frame is measured from it.
            if (firstFrameNs < 0) firstFrameNs = image.imageInfo.timestamp
            // Nanoseconds to microseconds: first frame at 1_000_000_000 ns and this frame at
            // 1_033_000_000 ns gives 33_000 µs.
            val ptsUs = (image.imageInfo.timestamp - firstFrameNs) / 1000
            // At 30 fps the minimum gap is 1_000_000 / 30 = 33_333 µs: a frame at 33_000 after one
            // at 0 is dropped, and one at 33_400 is kept. A dropped frame also skips the drain.
            if (lastFrameUs >= 0 && ptsUs - lastFrameUs < 1_000_000L / video.frameRate) return@guarded
            // Waits up to TIMEOUT_US for a free buffer; if none frees up, the frame is lost but
            // output is still drained.
            val index = codec.dequeueInputBuffer(TIMEOUT_US)
            if (index >= 0) {
                // clear puts the position at 0, so after copying, position() is the number of
                // bytes written.
                val buffer = codec.getInputBuffer(index)!!.apply { clear() }
                image.planes.forEachIndexed { i, plane ->
                    val w = if (i == 0) image.width else (image.width + 1) / 2
                    val h = if (i == 0) image.height else (image.height + 1) / 2
                    for (row in 0 until h) for (col in 0 until w) {
                        // Reading by rowStride and pixelStride drops row padding and interleaving.
                        // With pixelStride 2, only every other byte of the chroma buffer is taken.
                        buffer.put(plane.buffer.get(row * plane.rowStride + col * plane.pixelStride))
                    }
                }
                codec.queueInputBuffer(index, 0, buffer.position(), ptsUs, 0)
                // Only updated when a frame was actually queued, so a frame lost for lack of a
                // buffer does not count for skipping.
                lastFrameUs = ptsUs
            }
            // Non-blocking drain that moves whatever output is ready to the muxer.
            drain(codec, false)
        }
    }

    /** Ends the recording: the encoders are drained, the file is finished and reported. */
    fun stop() {
        val codec = videoCodec ?: return
        if (!recording) return
        // Cleared first, so encode ignores new frames and the audio thread sends its own end of
        // stream.
        recording = false
        guarded(RecordingFailure.Type.RECORDING_FAILED) {
            val index = codec.dequeueInputBuffer(TIMEOUT_US)
            // If no input buffer frees up within 10 ms, the exception makes guarded report a
            // failure.
            if (index < 0) throw IOException("Video encoder is stuck")
            // End of stream comes 1 µs after the last frame, or at 0 if no frame was queued.
            codec.queueInputBuffer(index, 0, 0, lastFrameUs + 1, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            // Blocks until the encoder reports end of stream, or until MAX_WAITS empty polls of 10
            // ms each (about 3 s).
            drain(codec, true)
            // The audio thread must have written its last samples before the muxer is stopped.
            audioThread?.join()
            muxer!!.stop()
        }
        // On failure guarded has already released everything and reported it, so no file is
        // reported.
        if (failed) return
        release()
        // Reports the file, the wall-clock start and the elapsed milliseconds.
        callback.onRecordingSaved(output, startUtc, System.currentTimeMillis() - startUtc)
    }

    /**
     * Runs on the audio thread, and any exception in it is reported as MIC_UNAVAILABLE.
     */
    private fun recordSound(codec: MediaCodec, source: StreamSource) = guarded(RecordingFailure.Type.MIC_UNAVAILABLE) {
        source.start()
        try {
            // 16-bit PCM uses 2 bytes per sample per channel: stereo at 44_100 Hz gives 176_400
            // bytes per second.
            val bytesPerSecond = 2L * audio!!.channels * audio.sampleRate
            var bytes = 0L
            while (!failed) {
                // Read once per pass, so the empty end-of-stream buffer and the blocking drain on
                // the same pass agree.
                val ending = !recording
                val index = codec.dequeueInputBuffer(TIMEOUT_US)
                if (index >= 0) {
                    val buffer = codec.getInputBuffer(index)!!.apply { clear() }
                    val read = if (ending) 0 else source.read(buffer)
                    if (read < 0) throw IOException("Audio read failed: $read")
                    val flags = if (ending) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                    // Timestamps follow the amount of data, not the clock: with the example rate,
                    // 176_400 bytes queued gives 1_000_000 µs.
                    codec.queueInputBuffer(index, 0, read, bytes * 1_000_000 / bytesPerSecond, flags)
                    bytes += read
                }
                // When ending, drain returns true both on end of stream and after its wait limit,
                // so the loop ends on that pass.
                if (drain(codec, ending)) break
            }
        } finally {
            // The source is stopped and released even when reading or encoding throws.
            source.stop()
            source.release()
        }
    }

    /** Writes the codec's output; with [toEnd], until its end of stream. Returns whether the end came. */
    private fun drain(codec: MediaCodec, toEnd: Boolean): Boolean {
        val info = MediaCodec.BufferInfo()
        // Counts every empty poll in this call; it is not reset when output arrives.
        var waits = 0
        while (true) {
            // Without toEnd the poll returns at once, so a frame or audio pass does not wait for
            // output.
            val index = codec.dequeueOutputBuffer(info, if (toEnd) TIMEOUT_US else 0)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format comes before the first sample and registers this encoder's track.
                addTrack(codec, codec.outputFormat)
            } else if (index >= 0) {
                // Codec-config buffers are not written as samples, because that data reaches the
                // muxer through the output format.
                if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                    write(codec, codec.getOutputBuffer(index)!!, info)
                }
                // The buffer goes back to the codec right after write, which is why write copies
                // anything it cannot write at once.
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return true
            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER && (!toEnd || ++waits > MAX_WAITS)) {
                return toEnd
            }
        }
    }

    /** The muxer starts once every encoder has given its format; samples before that wait. */
    @Synchronized
    private fun addTrack(codec: MediaCodec, format: MediaFormat) {
        val muxer = muxer!!
        tracks[codec] = muxer.addTrack(format)
        // Starts the muxer only when every encoder has a track: 1 for video only, 2 with audio.
        if (tracks.size == listOfNotNull(videoCodec, audioCodec).size) {
            muxer.start()
            muxing = true
            // Samples held back while waiting are written first, in arrival order, so they come
            // before any later sample.
            pending.forEach { (c, data, info) -> muxer.writeSampleData(tracks.getValue(c), data, info) }
            pending.clear()
        }
    }

    /**
     * Shares the lock with addTrack, so muxing, tracks and pending are seen together by both
     * threads.
     */
    @Synchronized
    private fun write(codec: MediaCodec, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        // Limits the buffer to this sample's bytes before it is written or copied.
        data.position(info.offset).limit(info.offset + info.size)
        if (muxing) {
            muxer!!.writeSampleData(tracks.getValue(codec), data, info)
        } else {
            // Copies the sample because the codec's buffer is released right after this returns;
            // flip makes the copy readable from 0.
            val copy = ByteBuffer.allocate(info.size).put(data).flip() as ByteBuffer
            // The offset is 0 because the copy starts at the sample's first byte.
            pending += Triple(codec, copy, MediaCodec.BufferInfo().apply { set(0, info.size, info.presentationTimeUs, info.flags) })
        }
    }

    /**
     * Runs block. On the first exception it sets failed, stops recording, releases the codecs and
     * muxer and calls onFailed with type; once failed is set, later exceptions are ignored.
     */
    private inline fun guarded(type: RecordingFailure.Type, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            if (failed) return
            failed = true
            recording = false
            release()
            callback.onFailed(RecordingFailure(type, e))
        }
    }

    private fun release() {
        // stop can throw on a codec in a bad state; runCatching lets release still run, and the
        // loop moves on to the next codec.
        listOfNotNull(videoCodec, audioCodec).forEach { runCatching { it.stop() }; it.release() }
        videoCodec = null
        audioCodec = null
        // Nulling the fields makes encode and stop return early afterwards.
        runCatching { muxer?.release() }
        muxer = null
    }

    private companion object {
        /**
         * Poll timeout in µs: 10 ms.
         */
        const val TIMEOUT_US = 10_000L
        /**
         * 300 empty polls of 10 ms each, about 3 s, before a drain to end gives up.
         */
        const val MAX_WAITS = 300
    }
}
