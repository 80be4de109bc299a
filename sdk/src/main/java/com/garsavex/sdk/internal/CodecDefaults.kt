package com.garsavex.sdk.internal

import android.media.MediaCodecList

/** The device's codecs as SdkDeviceInfo reports them by default, read from MediaCodecList. */
internal object CodecDefaults {
    fun videoCodecs(): List<CodecInfo> = codecs("video/").map { CodecInfo(it.name, listOf(if (it.isEncoder) CodecType.ENCODER else CodecType.DECODER)) }

    fun audioCodecs(): List<AudioCodec> = codecs("audio/").map { AudioCodec(it.name) }

    private fun codecs(prefix: String) =
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { info -> info.supportedTypes.any { it.startsWith(prefix) } }
}
