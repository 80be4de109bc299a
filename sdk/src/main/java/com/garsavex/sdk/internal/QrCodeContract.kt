/*
 * Scans for a QR code with the back camera. start() installs an analyzer that feeds each frame's
 * luminance to read() on computationScheduler, puts the frames in preview and binds the camera to
 * context. The first frame that decodes ends the scan and triggers a still capture. The text, the
 * decode time and the JPEG are then reported. stop() ends scanning and unbinds the camera.
 */
package com.garsavex.sdk.internal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.garsavex.sdk.camera.core.CameraSelector
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.ImageCaptureException
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.camera.view.PreviewView

/**
 * Runs the back camera of a QR step for as long as the screen's activity ([context]) lives: frames shown in
 * [preview] are read by [decoder] on [computationScheduler]; the first code read is pictured, and the code,
 * the reading time and the JPEG go to [qrCodeCallback] on [uiScheduler].
 */
internal class QrCodeContract(
    private val context: Context,
    private val cameraPipelineFactory: CameraPipelineFactory,
    private val preview: PreviewView,
    private val decoder: QrCodeReader,
    private val imageAnalyzerFactory: ImageAnalyzerFactory,
    private val qrCodeCallback: QrCodeScanCallbacks,
    private val clock: Ticker,
    private val computationScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) {
    interface QrCodeScanCallbacks {
        fun onScanStarted()
        fun onScanned(data: String, processingTime: Long, jpegPicture: ByteArray)
        fun onScanFailed(error: Throwable)
    }

    private val camera = cameraPipelineFactory.create(context)
    /**
     * Volatile because start() and stop() write it on their own thread while read() checks it on
     * computationScheduler.
     */
    @Volatile private var scanning = false

    fun start() {
        camera.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        camera.setImageAnalysisAnalyzer(computationScheduler, imageAnalyzerFactory.create(::read))
        preview.controller = camera
        // context has to be a LifecycleOwner, or the cast throws.
        camera.bindToLifecycle(context as LifecycleOwner)
        scanning = true
        uiScheduler.post { qrCodeCallback.onScanStarted() }
    }

    fun stop() {
        scanning = false
        camera.clearImageAnalysisAnalyzer()
        camera.unbind()
    }

    private fun read(luminance: ByteArray, width: Int, height: Int) {
        if (!scanning) return
        val start = clock.now()
        val data = decoder.readQrCode(luminance, width, height)
        // Checked again after decoding, because stop() or an earlier hit may have ended the scan
        // in the meantime. Only the first code goes on.
        if (data == null || !scanning) return
        scanning = false
        // Covers only the decode call, not the capture that follows.
        val readingTime = clock.elapsedSince(start)
        camera.takePicture(uiScheduler, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val jpeg = image.jpegBytes()
                image.close()
                qrCodeCallback.onScanned(data, readingTime, jpeg)
            }

            override fun onError(exception: ImageCaptureException) = qrCodeCallback.onScanFailed(exception)
        })
    }
}
