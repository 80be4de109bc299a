/*
 * Creates a MediaCodec from a codec name; may throw IOException or IllegalStateException.
 */
package com.garsavex.sdk.internal

import android.media.MediaCodec
import java.io.IOException

internal interface MediaCodecCreator {
    @Throws(IOException::class, IllegalStateException::class)
    fun createCodecByName(name: String): MediaCodec
}
