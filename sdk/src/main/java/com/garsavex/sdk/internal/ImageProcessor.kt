package com.garsavex.sdk.internal

import android.graphics.Bitmap
import java.io.IOException

/**
 * One step of a picture's processing chain; the last step writes the files.
 */
internal abstract class ImageProcessor(private val next: ImageProcessor? = null) {

    /**
     * Runs this step and the rest of the chain; with [recycle] the chain may recycle [bitmap].
     */
    @Throws(IOException::class)
    open fun encode(bitmap: Bitmap, recycle: Boolean): List<DocumentFile> = process(bitmap, recycle)

    @Throws(IOException::class)
    open fun process(bitmap: Bitmap, recycle: Boolean): List<DocumentFile> =
        requireNotNull(next) { "No step after this one" }.encode(bitmap, recycle)
}
