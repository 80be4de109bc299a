/*
 * Stand-ins for the camera library's CameraSelector, ImageAnalysis.Analyzer, ImageCapture.OnImageCapturedCallback and
 * ImageCaptureException (the library isn't served), as view/LifecycleCameraController (the camera stand-in) uses them.
 */
package com.garsavex.sdk.camera.core

class CameraSelector private constructor(val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK
        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
    }
}

class ImageAnalysis private constructor() {
    fun interface Analyzer {
        /** The frame must be closed before the next one comes. */
        fun analyze(image: ImageProxy)
    }
}

class ImageCapture private constructor() {
    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) = image.close()
        open fun onError(exception: ImageCaptureException) {}
    }
}

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)
