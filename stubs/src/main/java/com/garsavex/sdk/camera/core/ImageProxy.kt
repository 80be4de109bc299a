/*
 * Stand-in for the camera library's ImageProxy (the library isn't served): one frame (YUV_420_888) or one picture
 * (JPEG, a single plane) from the camera stand-in (view/LifecycleCameraController), over its android.media.Image.
 */
package com.garsavex.sdk.camera.core

import android.graphics.ImageFormat
import android.media.Image
import java.nio.ByteBuffer

class ImageProxy internal constructor(val image: Image?, val imageInfo: ImageInfo, private val onClose: () -> Unit) : AutoCloseable {
    class ImageInfo(val rotationDegrees: Int, val timestamp: Long)

    class PlaneProxy(val buffer: ByteBuffer, val rowStride: Int, val pixelStride: Int)

    val width: Int get() = image!!.width
    val height: Int get() = image!!.height
    val format: Int get() = image!!.format
    val planes: Array<PlaneProxy> get() = image!!.planes.map { PlaneProxy(it.buffer, it.rowStride, it.pixelStride) }.toTypedArray()

    override fun close() {
        image?.close()
        onClose()
    }
}

/** The device's image: planes of bytes with their strides. */
internal class DeviceImage(
    private val format: Int, private val width: Int, private val height: Int, private val timestamp: Long,
    private val planes: Array<Plane>
) : Image() {
    class DevicePlane(private val bytes: ByteArray, private val rowStride: Int, private val pixelStride: Int) : Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        /**
         * Each call wraps the bytes in a new heap buffer at position 0, where
         * android.media.Image.Plane gives a direct ByteBuffer.
         */
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    override fun getFormat() = format
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    /**
     * Does nothing, so the planes stay readable after close, unlike android.media.Image, which
     * throws IllegalStateException on use after close.
     */
    override fun close() {}

    companion object {
        /** ARGB pixels as YUV_420_888 (BT.601 full range): a Y plane and quarter-size U and V planes. */
        fun yuv(argb: IntArray, w: Int, h: Int, timestamp: Long): DeviceImage {
            val cw = (w + 1) / 2
            val ch = (h + 1) / 2
            val y = ByteArray(w * h)
            val u = ByteArray(cw * ch)
            val v = ByteArray(cw * ch)
            for (row in 0 until h) for (col in 0 until w) {
                val p = argb[row * w + col]
                val r = p shr 16 and 0xff
                val g = p shr 8 and 0xff
                val b = p and 0xff
                y[row * w + col] = (0.299 * r + 0.587 * g + 0.114 * b).toInt().coerceIn(0, 255).toByte()
                if (row % 2 == 0 && col % 2 == 0) {
                    u[row / 2 * cw + col / 2] = (-0.169 * r - 0.331 * g + 0.5 * b + 128).toInt().coerceIn(0, 255).toByte()
                    v[row / 2 * cw + col / 2] = (0.5 * r - 0.419 * g - 0.081 * b + 128).toInt().coerceIn(0, 255).toByte()
                }
            }
            return DeviceImage(ImageFormat.YUV_420_888, w, h, timestamp,
                arrayOf(DevicePlane(y, w, 1), DevicePlane(u, cw, 1), DevicePlane(v, cw, 1)))
        }

        fun jpeg(bytes: ByteArray, w: Int, h: Int, timestamp: Long) =
            DeviceImage(ImageFormat.JPEG, w, h, timestamp, arrayOf(DevicePlane(bytes, 0, 0)))
    }
}
