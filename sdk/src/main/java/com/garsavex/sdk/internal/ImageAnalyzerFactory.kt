package com.garsavex.sdk.internal

import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageProxy

/**
 * Makes the frame analyzers of the scanning screens: each frame's luminance plane, turned upright, goes to
 * the given reader with its width and height; the frame is closed afterwards.
 */
internal class ImageAnalyzerFactory {
    fun create(onLuminance: (luminance: ByteArray, width: Int, height: Int) -> Unit) = ImageAnalysis.Analyzer { image ->
        image.use {
            val plane = image.planes[0]
            val luminance = ByteArray(image.width * image.height)
            if (image.imageInfo.rotationDegrees % 180 != 0) {
                copyRotated(plane.buffer, image.width, image.height, plane.rowStride, plane.pixelStride, luminance)
                onLuminance(luminance, image.height, image.width)
            } else {
                for (row in 0 until image.height) for (col in 0 until image.width) {
                    luminance[row * image.width + col] = plane.buffer.get(row * plane.rowStride + col * plane.pixelStride)
                }
                onLuminance(luminance, image.width, image.height)
            }
        }
    }
}

internal fun imageAnalyzerFactory() = ImageAnalyzerFactory()

/** The bytes of a captured picture (its one JPEG plane). */
internal fun ImageProxy.jpegBytes(): ByteArray {
    val buffer = planes[0].buffer
    return ByteArray(buffer.remaining()).also { buffer.get(it) }
}
