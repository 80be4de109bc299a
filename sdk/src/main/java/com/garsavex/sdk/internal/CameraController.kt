package com.garsavex.sdk.internal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.garsavex.sdk.camera.core.CameraSelector
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.ImageCaptureException
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.camera.view.LifecycleCameraController
import com.garsavex.sdk.camera.view.PreviewView

/**
 * Runs the back camera for a barcode step: its frames, shown in [previewView], are read by [reader] on
 * [computationScheduler] (the luminance plane turned upright); the first code read is pictured, and the code, the
 * JPEG and the reading time go to [stepPresenter] on [uiScheduler]. The camera here (a stand-in) has a fixed
 * focus, so [isAutoFocusEnabled] asks nothing of it.
 */
internal class CameraController(
    context: Context,
    private val reader: BarcodeReader,
    private val previewView: PreviewView,
    private val isAutoFocusEnabled: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val stepPresenter: StepPresenter,
    private val clock: Ticker,
    private val computationScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) {
    private val camera = LifecycleCameraController(context)
    @Volatile private var scanning = false

    fun start() {
        camera.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        camera.setImageAnalysisAnalyzer(computationScheduler, ImageAnalyzerFactory().create(::read))
        previewView.controller = camera
        camera.bindToLifecycle(lifecycleOwner)
        scanning = true
        uiScheduler.post { stepPresenter.onCaptureStarted() }
    }

    fun stop() {
        scanning = false
        camera.clearImageAnalysisAnalyzer()
        camera.unbind()
    }

    private fun read(luminance: ByteArray, width: Int, height: Int) {
        try {
            if (!scanning) return
            val start = clock.now()
            val text = reader.readPdf417(luminance, width, height)
            if (text == null || !scanning) return
            scanning = false
            val readingTime = clock.elapsedSince(start)
            camera.takePicture(uiScheduler, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    val jpeg = image.jpegBytes()
                    image.close()
                    stepPresenter.onFrameCaptured(text, jpeg, readingTime)
                }

                override fun onError(exception: ImageCaptureException) = stepPresenter.onScanError(exception)
            })
        } catch (e: Exception) {
            uiScheduler.post { stepPresenter.onScanError(e) }
        }
    }
}
