/*
 * Stand-in for ML Kit's face detection (FaceDetection, FaceDetector, FaceDetectorOptions, Face; ML Kit isn't served).
 * A plain skin-tone finder: pixels of skin colour (r > 95, g > 40, b > 20, r > g, r > b, r - min(g, b) > 15) are
 * counted by row and column; when they cover at least 2% of the image, the rows and columns holding at least a
 * quarter of the busiest one's count bound one face, reported in the upright (rotated) image's coordinates.
 * It does not measure the head's pose: the Euler angles are 0. The task completes at once; listeners run as added.
 */
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage

class Face internal constructor(val boundingBox: Rect) {
    val headEulerAngleX = 0f
    val headEulerAngleY = 0f
    val headEulerAngleZ = 0f
}

class FaceDetectorOptions private constructor() {
    class Builder {
        fun setPerformanceMode(mode: Int) = this
        fun setLandmarkMode(mode: Int) = this
        fun setClassificationMode(mode: Int) = this
        fun build() = FaceDetectorOptions()
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val LANDMARK_MODE_NONE = 1
        const val CLASSIFICATION_MODE_NONE = 1
    }
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector()
}

class FaceDetector internal constructor() {
    /** A finished detection: its faces or its failure. */
    class Task<T> internal constructor(private val result: T?, private val failure: Exception?) {
        fun addOnSuccessListener(listener: (T) -> Unit) = apply { if (failure == null) listener(result as T) }
        fun addOnFailureListener(listener: (Exception) -> Unit) = apply { failure?.let(listener) }
    }

    fun process(image: InputImage): Task<List<Face>> = try {
        Task(find(image), null)
    } catch (e: Exception) {
        Task(null, e)
    }

    private fun find(image: InputImage): List<Face> {
        val w = image.width
        val h = image.height
        val rows = IntArray(h)
        val cols = IntArray(w)
        var count = 0
        for (y in 0 until h) for (x in 0 until w) {
            val p = image.argb[y * w + x]
            val r = p shr 16 and 0xff
            val g = p shr 8 and 0xff
            val b = p and 0xff
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15) {
                rows[y]++
                cols[x]++
                count++
            }
        }
        if (count < w * h / 50) return emptyList()
        val rowMin = rows.max() / 4
        val colMin = cols.max() / 4
        val top = rows.indexOfFirst { it >= rowMin }
        val bottom = rows.indexOfLast { it >= rowMin } + 1
        val left = cols.indexOfFirst { it >= colMin }
        val right = cols.indexOfLast { it >= colMin } + 1
        return listOf(Face(upright(Rect(left, top, right, bottom), w, h, image.rotationDegrees)))
    }

    /** The box in the image turned clockwise by [degrees]. */
    private fun upright(box: Rect, width: Int, height: Int, degrees: Int): Rect {
        var r = box
        var w = width
        var h = height
        repeat((degrees / 90) % 4) {
            r = Rect(h - r.bottom, r.left, h - r.top, r.right)
            w = h.also { h = w }
        }
        return r
    }
}
