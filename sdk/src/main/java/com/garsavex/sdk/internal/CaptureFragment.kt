package com.garsavex.sdk.internal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.garsavex.R
import com.garsavex.sdk.camera.core.CameraSelector
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.ImageCaptureException
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.camera.view.PreviewView
import com.garsavex.sdk.detector.Face
import com.garsavex.sdk.detector.FaceDetector
import com.garsavex.sdk.detector.Point
import com.garsavex.sdk.detector.Rectangle
import com.garsavex.sdk.detector.Size
import com.garsavex.sdk.views.selfieflashing.SelfieFlashingView

/**
 * The capture screen of the Flow screen's photo steps (face, document front and back, document with face, the
 * passport's signature page) on AutoCaptureBinding: the camera's picture under the step's title and description
 * (CameraInstructionsProvider). The picture is taken by itself (a document's at once, a face's once the face detector
 * finds the face placed in the overlay, its hint shown meanwhile) or, after the session's auto-capture timeout, by
 * the manual fallback button; it is stored (PictureStorage) and handed to the flow, which uploads it and goes on.
 * In low light (the light sensor's reading) the selfie's screen flashes white. The close button asks to quit.
 * With [recording], each step's frames and sound are recorded from its showing until its picture is taken.
 */
internal class CaptureFragment(
    private val activity: NfcReaderActivity,
    private val host: FlowHost,
    private val analytics: Analytics,
    private val languageUtil: LanguageUtil,
    branding: InternalBranding,
    private val featureFlags: FeatureFlags,
    private val session: Session,
    private val pictureStorage: PictureStorage,
    private val detectorProvider: DetectorProvider,
    private val computationScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    /** The video of the steps, when the session asks for it (its frames recorded on the computation thread). */
    private val recording: CaptureRecording? = null,
) : BasePresenter(), CapturePresenter, SensorEventListener {

    private val strings = languageUtil.strings()
    private val binding = ViewDependencies(branding, strings).use { AutoCaptureBinding.inflate(LayoutInflater.from(activity), null, false) }
    private val instructions = CameraInstructionsProvider(ThemeDrawables(activity, branding), strings)
    private val previewView = PreviewView(activity)
    private val flash = SelfieFlashingView(activity)
    private val camera = CameraPipelineFactory.instance().create(activity)
    private val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val faceCheck = FaceOverlayValidator(featureFlags)
    private val showFallback = Runnable { setFallbackVisible(true) }

    @Volatile private var step: CaptureStep? = null
    @Volatile private var capturing = false

    override val view: View get() = binding.root

    override val page: PageType get() = PageType.flow

    override val statusBarColor: Int?
        get() = ContextCompat.getColor(activity, R.color.vrffBlack)

    init {
        binding.vrffCameraContainer.addView(previewView)
        // The flash lies over the preview and its overlay, under the texts and buttons.
        binding.root.addView(flash, binding.root.indexOfChild(binding.overlay) + 1,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        val manualCapture = {
            if (step?.photoContext?.useFaceDetection == true) analytics.sendEvent(StepResultFactory.createEmptyRequest())
            takePicture(autoCaptured = false)
        }
        // The texts lie on the dimmed camera picture: in the branding's colour for it, the link in its accent colour.
        listOf(binding.title, binding.description, binding.fallbackText).forEach { it.setTextColor(branding.onCameraOverlay) }
        // The fallback line's <a>...</a> words take the picture as the fallback button does.
        binding.fallbackText.text = makeTaggedLink(strings.autocaptureSelfieManual().toString(), branding.secondary, manualCapture)
        binding.fallbackText.movementMethod = LinkMovementMethod.getInstance()
        binding.fallbackButton.text = strings.takePhoto
        binding.fallbackButton.setOnClickListener { manualCapture() }
        binding.closeButton.text = strings.closeButtonText()
        binding.closeButton.setOnClickListener { activity.close() }
    }

    override fun accepts(context: PhotoContext) = context in PHOTO_CONTEXTS

    override fun create() {
        super<BasePresenter>.create()
        if (detectorProvider.state !is FaceDetectionResult.Detected) detectorProvider.startProbe()
        camera.setImageAnalysisAnalyzer(computationScheduler, ImageAnalysis.Analyzer(::analyze))
        previewView.controller = camera
        camera.bindToLifecycle(this)
    }

    override fun showStep(step: CaptureStep) {
        uiScheduler.cancel(showFallback)
        val content = instructions.instructionForStep(step, "")
        binding.title.text = content.title
        binding.description.text = content.text
        setFallbackVisible(false)
        val selfie = step.photoContext.useFaceDetection
        camera.cameraSelector = if (selfie) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        sensors.unregisterListener(this)
        flash.hide(activity.window)
        if (step.photoContext == PhotoContext.FACE) {
            sensors.getDefaultSensor(Sensor.TYPE_LIGHT)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
        // Started before the step is set, so each frame analyzed for the step goes into its video.
        recording?.start(step.photoContext)
        this.step = step
        capturing = false
        uiScheduler.postDelayed(featureFlags.autoCaptureTimeoutMs(), showFallback)
    }

    override fun destroy() {
        uiScheduler.cancel(showFallback)
        sensors.unregisterListener(this)
        flash.hide(activity.window)
        camera.clearImageAnalysisAnalyzer()
        camera.unbind()
        recording?.let { computationScheduler.post(it::stop) }
        super<BasePresenter>.destroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (flash.isVisible) return
        flash.applyLuxReading(activity.window, event.accuracy, event.values[0], LOW_LIGHT_LUX, object : LuxCheckCallback {
            override fun invoke() {
                binding.description.text = strings.cameraSelfieNoteFlash()
                analytics.sendEvent(CameraFaceIlluminatedEvent)
            }

            override fun onDarkEnough() = Unit
        })
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    private fun setFallbackVisible(visible: Boolean) {
        binding.fallbackButton.isVisible = visible
        binding.fallbackText.isVisible = visible
    }

    /** A frame of the camera (on the computation thread): a document is taken at once, a face once it is in place. */
    private fun analyze(image: ImageProxy) {
        image.use {
            val step = step ?: return
            recording?.encode(image)
            if (capturing) return
            if (!step.photoContext.useFaceDetection) return uiScheduler.post { takePicture() }
            val detector = (detectorProvider.state as? FaceDetectionResult.Detected)?.detector ?: return
            // The frame as the sensor gives it, the preview upright: the faces come in overlay units (0..1).
            val frame = Rectangle(Point(0f, 0f), Point(image.width.toFloat(), image.height.toFloat()))
            detector.detect(image, frame, Size(image.height.toFloat(), image.width.toFloat()), object : FaceDetector.Callback {
                override fun onDetectResult(facesList: List<Face>, fps: Float) {
                    val placed = facesList.any { faceCheck.isFaceInOverlay(it, OVERLAY) }
                    uiScheduler.post { if (placed) takePicture() else if (!capturing) binding.description.text = strings.cantDetectFace() }
                }

                override fun onDetectFailed(error: Throwable) = Unit
            })
        }
    }

    private fun takePicture(autoCaptured: Boolean = true) {
        val step = step ?: return
        if (capturing) return
        capturing = true
        StepResultFactory.getDocumentStepForCapture(step, autoCaptured)?.let(analytics::sendEvent)
        uiScheduler.cancel(showFallback)
        camera.takePicture(uiScheduler, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val jpeg = image.jpegBytes()
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                computationScheduler.post {
                    recording?.stop()
                    val files = pictureStorage.storeImage(jpeg, session.fileNameFor(step.photoContext.mainContext), webpResize = false, rotation)
                    uiScheduler.post { if (this@CaptureFragment.step === step) host.onMediaCaptured(files.first().toFile()) }
                }
            }

            override fun onError(exception: ImageCaptureException) {
                capturing = false
                setFallbackVisible(true)
            }
        })
    }

    private companion object {
        val PHOTO_CONTEXTS = setOf(
            PhotoContext.FACE, PhotoContext.DOCUMENT_FRONT, PhotoContext.DOCUMENT_BACK, PhotoContext.DOCUMENT_AND_FACE,
            PhotoContext.DOCUMENT_FRONT_WITH_SIGNATURE,
        )
        val OVERLAY = Rectangle(Point(0f, 0f), Point(1f, 1f))

        /** Below this reading (lux) the selfie's screen flashes. */
        const val LOW_LIGHT_LUX = 10f
    }
}
