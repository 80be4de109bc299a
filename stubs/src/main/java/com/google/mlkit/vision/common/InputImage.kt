/*
 * Stand-in for ML Kit's InputImage (ML Kit isn't served): the image to search, as ARGB pixels, with the clockwise
 * rotation that makes it upright.
 */
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image

/**
 * Any rotationDegrees is accepted here, unlike ML Kit's InputImage, which throws
 * IllegalArgumentException for values other than 0, 90, 180 or 270.
 */
class InputImage private constructor(val width: Int, val height: Int, val rotationDegrees: Int, internal val argb: IntArray) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            val px = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(px, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return InputImage(bitmap.width, bitmap.height, rotationDegrees, px)
        }

        /** A YUV_420_888 image (BT.601 full range). */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(image.format == ImageFormat.YUV_420_888) { "Unsupported image format ${image.format}" }
            val (y, u, v) = image.planes
            val w = image.width
            val px = IntArray(w * image.height) { i ->
                val row = i / w
                val col = i % w
                val l = y.buffer.get(row * y.rowStride + col * y.pixelStride).toInt() and 0xff
                val cb = (u.buffer.get(row / 2 * u.rowStride + col / 2 * u.pixelStride).toInt() and 0xff) - 128
                val cr = (v.buffer.get(row / 2 * v.rowStride + col / 2 * v.pixelStride).toInt() and 0xff) - 128
                val r = (l + 1.402 * cr).toInt().coerceIn(0, 255)
                val g = (l - 0.344 * cb - 0.714 * cr).toInt().coerceIn(0, 255)
                val b = (l + 1.772 * cb).toInt().coerceIn(0, 255)
                (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
            return InputImage(w, image.height, rotationDegrees, px)
        }
    }
}
