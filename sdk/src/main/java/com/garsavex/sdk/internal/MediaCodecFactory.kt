/*
 * Creates platform MediaCodec instances by codec name behind the MediaCodecCreator interface.
 */
package com.garsavex.sdk.internal

import android.media.MediaCodec

internal class MediaCodecFactory : MediaCodecCreator {
    override fun createCodecByName(name: String): MediaCodec {
        return MediaCodec.createByCodecName(name)
    }
}
