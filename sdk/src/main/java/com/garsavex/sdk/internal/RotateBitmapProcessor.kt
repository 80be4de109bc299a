/*
 * Rotates a captured bitmap by a fixed number of degrees, then hands the result to the base
 * class's process as one stage of an ImageProcessor chain, managing which bitmaps get recycled.
 */
package com.garsavex.sdk.internal

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.IOException

internal class RotateBitmapProcessor(
    next: ImageProcessor,
    private val rotationDegrees: Int
) : ImageProcessor(next) {
    @Throws(IOException::class)
    override fun process(bitmap: Bitmap, recycle: Boolean): List<DocumentFile> {
        try {
            val rotatedPicture = rotateBitmap(bitmap, rotationDegrees)
            // The recycle flag passed on is true only when rotation made a new bitmap, so later
            // stages may free the copy but never the caller's original.
            return super.process(rotatedPicture, bitmap !== rotatedPicture)
        } finally {
            // Runs even if later processing throws, so a bitmap the caller marked for recycling is
            // always freed.
            if (recycle) {
                bitmap.recycle()
            }
        }
    }

    private fun rotateBitmap(original: Bitmap, rotate: Int): Bitmap {
        if (rotate == 0) {
            return original
        }

        val w = original.width
        val h = original.height

        val mtx = Matrix()
        mtx.setRotate(rotate.toFloat())

        // The output takes the rotated bounds: a 90-degree turn of a 400x300 bitmap gives 300x400;
        // true enables filtering.
        return Bitmap.createBitmap(original, 0, 0, w, h, mtx, true)
    }
}
