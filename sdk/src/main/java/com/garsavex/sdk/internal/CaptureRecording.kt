package com.garsavex.sdk.internal

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodecList
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.util.Size
import com.garsavex.sdk.camera.core.ImageProxy

/**
 * The video of the photo steps when the session's flags ask for it: each step's camera frames and the microphone go
 * into one MPEG-4 file ([Recorder]) on the session's video and audio configuration, with the device's H.264 and AAC
 * encoders (without an AAC encoder, no sound; without an H.264 one, the recording fails).
 */
internal class CaptureRecording(
    private val recorder: Recorder,
    private val video: VideoConfig,
    private val audio: ConfigurationResponse.Audio,
) {
    fun start(step: PhotoContext) {
        val context = step.videoContext ?: return
        val sound = encoder(AUDIO_MIME)?.let { AudioSettings(it, AUDIO_MIME, audio.minSampleRate, audio.audioChannels, audio.bitRate) }
        val resolution = video.resolution
        recorder.start(
            VideoConfiguration(
                context, "${context.payloadType}-${System.currentTimeMillis()}.mp4", resolution, video.maxFileSize,
                VideoParameters(
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4, encoder(VIDEO_MIME).orEmpty(), VIDEO_MIME, video.bitRate,
                    video.frameRate, video.videoIframeInterval, Size(resolution.width, resolution.height), false,
                ),
                sound,
            ),
            sound?.let(::microphone),
        )
    }

    fun encode(image: ImageProxy) = recorder.encode(image)

    fun stop() = recorder.stop()

    private fun microphone(sound: AudioSettings): StreamSource {
        val channels = if (sound.channels == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        val size = AudioRecord.getMinBufferSize(sound.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT)
        return AudioRecordSource(AudioRecord(MediaRecorder.AudioSource.MIC, sound.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT, size), size)
    }

    private fun encoder(mime: String) = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        .firstOrNull { it.isEncoder && it.supportedTypes.any { type -> type.equals(mime, ignoreCase = true) } }?.name

    private companion object {
        const val VIDEO_MIME = "video/avc"
        const val AUDIO_MIME = "audio/mp4a-latm"
    }
}
