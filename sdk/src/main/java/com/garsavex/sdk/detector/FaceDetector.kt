/*
 * Declares face detection over a camera frame or a bitmap, given a crop rectangle and preview
 * size, reporting through a callback.
 */
package com.garsavex.sdk.detector

import android.graphics.Bitmap
import com.garsavex.sdk.camera.core.ImageProxy

interface FaceDetector {

    interface Callback {
        fun onDetectResult(facesList: List<Face>, fps: Float)
        fun onDetectFailed(error: Throwable)
    }

    fun detect(image: ImageProxy, cropRect: Rectangle, previewSize: Size, callback: Callback)

    fun detect(bitmap: Bitmap, cropRect: Rectangle, previewSize: Size, callback: Callback)
}
