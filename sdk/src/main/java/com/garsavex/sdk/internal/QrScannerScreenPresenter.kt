/*
 * Drives the QR code scanner screen by building the scan view, a QrCodePresenter as flow
 * controller and a QrCodeContract camera controller, then forwarding lifecycle and callback events
 * among them and the host. showStep sets the title from the step and starts the scan, and create
 * starts the camera. pause and resume stop and restart the flow controller's timers. Construction
 * order matters because the camera controller needs the view's preview and uses the flow
 * controller as its QR callback.
 */
package com.garsavex.sdk.internal

import android.content.Context
import androidx.core.content.ContextCompat
import com.garsavex.R

/**
 * Presenter of the QR code scanner screen.
 */
internal class QrScannerScreenPresenter(
        private val context: Context,
        private val host: FlowHost,
        clock: Clock,
        analytics: Analytics,
        errorReporter: ErrorReporterImpl,
        featureFlags: FeatureFlags,
        private val languageUtil: LanguageUtil,
        branding: InternalBranding,
        computationScheduler: Scheduler,
        uiScheduler: Scheduler,
        diskScheduler: Scheduler,
        model: PhotoUploader,
        navigationManager: NavigationManager,
) : BaseFlowPresenter(), CapturePresenter, ScreenCallbacks {

    private val scanView: QrCodeView
    override val view: QrCodeView
    private val cameraController: QrCodeContract

    init {
        // The view is built while the view dependencies are set; they are cleared afterwards, also on failure
        ViewDependencies.set(ViewDependencies(branding, languageUtil.strings()))
        val createdView = try {
            QrCodeView(
                    context,
                    GarsavexResourcesProvider(context, branding),
                    languageUtil.strings()
            )
        } catch (e: Throwable) {
            ViewDependencies.clear()
            throw e
        }
        ViewDependencies.clear()
        scanView = createdView
        view = scanView
    }

    /**
     * Initializers run in declaration order, so this runs after the view is built and before the
     * second init block, which needs flowController.
     */
    private val flowController = QrCodePresenter(
            view = this,
            model = model,
            scope = presenterScope(),
            analytics = analytics,
            errorReporter = errorReporter,
            clock = clock,
            diskScheduler = diskScheduler,
            uiScheduler = uiScheduler,
            navigationManager = navigationManager
    )

    override val page = PageType.qr_code

    init {
        // Receives view.previewView as the camera preview and flowController as its
        // qrCodeCallback.
        cameraController = QrCodeContract(
                context = context,
                cameraPipelineFactory = CameraPipelineFactory.instance(),
                preview = view.previewView,
                decoder = featureFlags.qrDecoder(),
                imageAnalyzerFactory = imageAnalyzerFactory(),
                qrCodeCallback = flowController,
                clock = clock,
                computationScheduler = computationScheduler,
                uiScheduler = uiScheduler
        )
    }

    override val statusBarColor: Int?
        get() = ContextCompat.getColor(context, R.color.vrffBlack)

    /**
     * Only the front and back QR-code photo contexts return true; any other PhotoContext returns
     * false.
     */
    override fun accepts(context: PhotoContext) =
            context in listOf(PhotoContext.DOCUMENT_FRONT_QRCODE, PhotoContext.DOCUMENT_BACK_QRCODE)

    override fun showStep(step: InflowStep) {
        log.debug("Start flow step with $step")
        // The mapper is rebuilt on each call from the current strings.
        val qrCodeState = QrCodeStateMapper(languageUtil.strings()).toQrCodeState(step)
        view.setTitle(qrCodeState.title())
        flowController.startScan(step)
    }

    override fun create() {
        cameraController.start()
    }

    override fun onCancel() {
        host.onCancelled()
    }

    override fun onRetry() {
        host.onRetry()
    }

    override fun onFinish() {
        view.showErrorState()
    }

    override fun pause() {
        // pause and resume touch only the flow controller's timers and leave the camera controller
        // untouched.
        flowController.stopTimers()
    }

    override fun onError() {
        view.showQrCode()
    }

    override fun resume() {
        flowController.startTimers()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {
        private val log = Logger.get("QRScannerScreen")
    }
}
