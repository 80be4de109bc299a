/*
 * Drives the barcode scan of a document's back. The init block builds the scan layout, a capture
 * controller, a step presenter and a camera controller, and hands each one to the next. After
 * that, the presenter passes lifecycle calls and step changes on to these parts. The camera starts
 * in create. Both showError and navigateNext leave the step through host.onComplete.
 */
package com.garsavex.sdk.internal

import android.content.Context
import androidx.core.content.ContextCompat
import com.garsavex.R

internal class BarcodeCapturePresenter(
    private val context: Context,
    host: FlowCallbacks,
    clock: Ticker,
    analytics: Analytics,
    errorReporter: ErrorReporterImpl,
    featureFlags: FeatureFlags,
    session: Session,
    private val languageUtil: LanguageUtil,
    private val branding: InternalBranding,
    pictureStorage: PictureStorage,
    uploadManager: UploadManager,
    computationScheduler: Scheduler,
    diskScheduler: Scheduler,
    uiScheduler: Scheduler,
    strings: LocalizedStrings,
) : BasePresenter(), CapturePresenter, BarcodeCaptureContract {

    /**
     * Assigned at the end of init from the constructor parameter of the same name. onStart,
     * onStop, showError and navigateNext all call it.
     */
    private val host: FlowCallbacks
    private val captureView: BarcodeScanLayout
    private val captureController: CaptureController
    private val stepPresenter: StepPresenter
    private val cameraController: CameraController

    override val page: PageType get() = PageType.barcode

    override val view: BarcodeScanLayout
        get() = captureView

    /**
     * True only when the given context is the DOCUMENT_BACK_BARCODE instance itself, since ===
     * compares by identity.
     */
    override fun accepts(context: PhotoContext): Boolean {
        return context === PhotoContext.DOCUMENT_BACK_BARCODE
    }

    override fun create() {
        cameraController.start()
    }

    /**
     * The texts are built from the current language strings on each call. The view is updated
     * before the step presenter hears of the new step.
     */
    override fun showStep(step: CaptureStep) {
        val instruction = BarcodeFeedbackFactory(languageUtil.strings()).create(step)
        captureView.setTitleText(instruction.title)
        captureView.setGuideText(instruction.text)
        stepPresenter.onStepChanged(step)
    }

    /**
     * Shows the same progress bar as showLoading, while stopPreview and showSuccess both show the
     * processing state.
     */
    override fun clearPreview() {
        captureView.showProgressBar()
    }

    override fun stopPreview() {
        captureView.showProcessing()
    }

    override fun onStart() {
        host.onStart()
    }

    override fun onStop() {
        host.onStop()
    }

    override fun pause() {
        stepPresenter.onPause()
    }

    override fun resume() {
        stepPresenter.onResume()
    }

    /**
     * Declared nullable, but it always returns a colour resolved from the context.
     */
    override val statusBarColor: Int?
        get() = ContextCompat.getColor(context, R.color.vrffBlack)

    override fun showLoading() = captureView.showProgressBar()

    override fun showSuccess() = captureView.showProcessing()

    /** The code could not be read in time: the flow goes on to the photo of the back. */
    override fun showError() = host.onComplete()

    override fun navigateNext() = host.onComplete()

    override fun isStepLocked(): Boolean = false

    init {
        // Branding and strings sit in ViewDependencies only while the layout is built. The finally
        // block clears them even if the layout constructor throws.
        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))
        captureView = try {
            BarcodeScanLayout(context, ThemeDrawables(context, branding), strings)
        } finally {
            ViewDependencies.clearContext()
        }
        captureController = CaptureControllerImpl(
            presenterScope(),
            session,
            pictureStorage,
            uploadManager,
            languageUtil,
            featureFlags,
            uiScheduler,
        )
        // Built after captureController because it takes it. It gets a new SystemClock, while the
        // injected clock goes only to the camera controller.
        stepPresenter = BarcodePresenter(
            this,
            captureController,
            analytics,
            errorReporter,
            SystemClock(),
            presenterScope(),
            diskScheduler,
            uiScheduler,
        )
        // Built last because it needs the step presenter and the previewView of the layout created
        // above.
        cameraController = CameraController(
            context,
            BarcodeReader.create(),
            view.previewView,
            featureFlags.isPreviewAutoFocusEnabled,
            presenterLifecycle(),
            stepPresenter,
            clock,
            computationScheduler,
            uiScheduler,
        )
        this.host = host
    }
}
