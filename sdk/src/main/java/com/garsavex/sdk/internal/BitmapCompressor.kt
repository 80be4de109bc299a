package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Compresses bitmaps through one buffer kept between calls; [release] drops it when the SDK closes.
 */
internal object BitmapCompressor {
    private var buffer: ByteArrayOutputStream? = null

    @Synchronized
    @Throws(IOException::class)
    fun compress(bitmap: Bitmap, quality: Int, format: Bitmap.CompressFormat): ByteArray {
        val out = buffer ?: ByteArrayOutputStream().also { buffer = it }
        out.reset()
        if (!bitmap.compress(format, quality, out)) throw IOException("Bitmap compression failed")
        return out.toByteArray()
    }

    @Synchronized
    fun release(context: Context) {
        buffer = null
    }
}
