package com.garsavex.sdk.internal

import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garsavex.Result
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Flow screen (FlowScreen.Flow): [viewModel] walks the capture steps; each step is shown by the capture presenter
 * that accepts its context. The presenters report through their host (ModelEventForwarder), whose events come back
 * here ([send]) as the view model's actions. When the steps are done the in-flow feedback screen shows the server's
 * feedback on their pictures (retake or continue); then the flow goes on to the upload screen.
 */
@ScreenScope
internal class FlowModel @Inject constructor(
    private val activity: NfcReaderActivity,
    private val viewModel: VerificationFlowViewModel,
    private val navigationManager: NavigationManager,
    private val capturePresenters: CapturePresenters,
    private val host: ModelEventForwarder,
    private val inflowScreens: InflowScreens,
    private val files: DocumentPickerListener,
) : BasePresenter(), RecordingModel {

    override val view = FrameLayout(activity)

    override val page: PageType = PageType.flow

    private val presenters: List<CapturePresenter> by lazy { capturePresenters.create(host) }

    private var current: CapturePresenter? = null

    /** The in-flow feedback screen while it covers the capture presenters. */
    private var inflow: InflowPresenter? = null

    /** The system's document picker (proof of address), registered at its first use; it answers [files]. */
    private var picker: ActivityResultLauncher<Array<String>>? = null

    override fun create() {
        super.create()
        viewModel.state.onEach(::render).launchIn(scope)
        viewModel.effects.onEach(::handle).launchIn(scope)
        viewModel.dispatchAction(FlowAction.StartFlow)
    }

    override fun resume() {
        super.resume()
        (inflow ?: current)?.resume()
    }

    override fun pause() {
        (inflow ?: current)?.pause()
        super.pause()
    }

    override fun destroy() {
        current?.destroy()
        inflow?.destroy()
        picker?.unregister()
        super.destroy()
    }

    override fun onBackPressed(): Boolean {
        send(FlowAction.GoBack)
        return true
    }

    fun send(action: FlowAction) = viewModel.dispatchAction(action)

    fun send(event: FlowEvent) {
        when (event) {
            is FlowEvent.VerificationResult ->
                activity.endAuthenticationFlowWithStatus(event.success, if (event.success) Result.Status.DONE else Result.Status.CANCELED, event.error)
            is FlowEvent.ErrorCode -> send(FlowAction.ErrorAction(event.error))
            is FlowEvent.Error -> send(FlowAction.ErrorAction(event.error))
            FlowEvent.Back -> send(FlowAction.GoBack)
            // A QR code step that gives no number the server takes (QrCodePresenter: "OpenDocumentNumberInput"), or no
            // code at all: the number is typed on the Aadhaar number screen.
            FlowEvent.Retry -> send(if (current is QrScannerScreenPresenter) FlowAction.AddAadhaarNumberStep else FlowAction.Retried)
            // The presenter is done with its step (or closes it): the flow goes on.
            FlowEvent.Complete, FlowEvent.Finish, FlowEvent.Close -> send(FlowAction.StepCompleted)
            is FlowEvent.MrzInfo -> {
                // The chip step's screen was built before: it reads the chip with the MRZ stored now.
                presenters.filterIsInstance<DocumentFlowScreen>().forEach { it.mrzInfo = event.mrzInfo }
                send(FlowAction.PendingMrzInfoAvailable(event.mrzInfo))
            }
            is FlowEvent.NfcData -> send(FlowAction.MediaCaptured(event.nfcData))
            is FlowEvent.InflowStepsConfirmed -> send(FlowAction.InflowAtEndDone(event.confirmedInflowSteps))
            is FlowEvent.StepConfirmed -> send(FlowAction.RedoFlowWith(event.step, event.confirmedInflowSteps))
            is FlowEvent.FileTypesSupported -> send(FlowAction.ShowFileSelection(event.supportedFileTypes))
            // Shown pages, starts and stops of a presenter, hints: nothing for the steps.
            else -> Unit
        }
    }

    /** A photo step's recording: its start (with its completion), failure and saved file go to the steps. */
    override fun post(event: RecordingEvents) = when (event) {
        is RecordingEvents.Completion -> send(FlowAction.VideoRecordingStart(event.recordingCompletion))
        is RecordingEvents.Failure -> send(FlowAction.VideoCaptureFailed(event.failure))
        is RecordingEvents.Saved -> send(FlowAction.VideoFileReady(event.configuration, event.file, event.timestamp, event.duration))
        RecordingEvents.Stopped -> Unit
    }

    private fun render(state: FlowViewState) {
        when (state) {
            is FlowViewState.StartFlowStep -> showStep(state.step)
            is FlowViewState.InflowAtEndView -> showInflow(state.confirmedInflowSteps)
            FlowViewState.UploadView -> navigationManager.goForward()
            is FlowViewState.ShowError -> navigationManager.showErrorType(state.errorType)
            // The signature page goes on (proceed) to a Flow screen again, which takes the signature page's photo; so does
            // the document choice (openFlow) when no document was detected on the first photo.
            FlowViewState.OpenPassportSignatureContext, FlowViewState.OpenReselectDocument -> navigationManager.navigate { it ->
                val page = if (state == FlowViewState.OpenReselectDocument) FlowScreen.DocumentSelect else FlowScreen.PassportSignatureContext
                val screens = it.screens.toMutableList().apply { addAll(it.index + 1, listOf(page, FlowScreen.Flow)) }
                it.copy(screens = screens, index = it.index + 1)
            }
            is FlowViewState.ShowFileSelection -> (picker ?: activity.activityResultRegistry.register(
                "com.garsavex.sdk.FILES", ActivityResultContracts.OpenMultipleDocuments()
            ) { if (it.isEmpty()) files.onCancel() else files.onFilesSelected(it) }.also { picker = it })
                .launch(state.supportedFileTypes ?: arrayOf("*/*"))
            else -> Unit
        }
    }

    private fun handle(event: FlowViewEvent) {
        when (event) {
            is FlowViewEvent.FileSelected -> current?.onFilesSelected(event.selectedFiles)
            is FlowViewEvent.ConfirmFlowCancellationDialog -> activity.close()
            is FlowViewEvent.EndAuthentication ->
                activity.endAuthenticationFlowWithStatus(event.success, if (event.success) Result.Status.DONE else Result.Status.CANCELED, event.error)
            FlowViewEvent.ResetPhotoCapturing -> current?.clearPreview()
        }
    }

    private fun showStep(step: CaptureStep) {
        val presenter = presenters.firstOrNull { it.accepts(step.photoContext) }
        if (presenter == null) {
            navigationManager.showErrorType(ErrorType.GENERIC)
            return
        }
        closeInflow()
        if (presenter !== current) {
            current?.let {
                it.pause()
                it.destroy()
            }
            view.removeAllViews()
            view.addView(presenter.view)
            current = presenter
            presenter.create()
            presenter.start()
            presenter.resume()
        }
        presenter.showStep(step)
    }

    /** The in-flow feedback on the captured steps: it confirms them (FlowEvent.InflowStepsConfirmed) or retakes one. */
    private fun showInflow(confirmedInflowSteps: List<InflowStep>) {
        current?.pause()
        view.removeAllViews()
        inflow = inflowScreens.create(host, confirmedInflowSteps).also {
            view.addView(it.view)
            it.create()
            it.start()
            it.resume()
        }
    }

    /** A retake: the feedback screen goes, the capture presenter it covered comes back. */
    private fun closeInflow() {
        val screen = inflow ?: return
        inflow = null
        screen.pause()
        screen.destroy()
        view.removeAllViews()
        current?.let {
            view.addView(it.view)
            it.resume()
        }
    }
}

/** Makes the capture presenters of the Flow screen (NFC, barcode, QR code, photos), each reporting to the flow's host. */
internal class CapturePresenters @Inject constructor(
    private val context: NfcReaderActivity,
    private val sessionServices: NetworkDependencies,
    private val nfc: NfcClient,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporterImpl,
    private val featureFlags: FeatureFlags,
    private val verificationState: VerificationState,
    private val languageUtil: LanguageUtil,
    private val branding: InternalBranding,
    private val uploadManager: UploadManager,
    private val navigationManager: NavigationManager,
    private val aadhaarInputs: SessionListener,
    private val detectorProvider: DetectorProvider,
    private val recordingEvents: RecordingEventDispatcher,
) {
    fun create(host: ModelEventForwarder): List<CapturePresenter> {
        val session = requireNotNull(verificationState.authenticationFlowSession)
        val pictureStorage = PictureStorage(MediaStorage(File(context.filesDir, "captures")), errorReporter)
        val ui = SchedulerProvider.main()
        val disk = SchedulerProvider.diskIO()
        val recorder = Recorder(MediaCodecFactory(), File(context.filesDir, "videos"), recordingEvents)
        val config = verificationState.configuration
        val recording = if (featureFlags.isVideoRecordingRequired && config != null) CaptureRecording(recorder, config.video, config.audio) else null
        return listOf(
            ProofOfAddressPresenter(
                context, host, session.idvVerificationId == null, ThemeDrawables(context, branding), languageUtil.strings(),
                CameraProvider(), session, MediaFileWriter(MediaStorage(File(context.filesDir, "captures")), errorReporter),
                pictureStorage, ui, sessionServices, featureFlags, recorder,
                verificationState.configuration?.proofOfAddress?.fileSizeLimitBytes ?: Long.MAX_VALUE,
            ),
            DocumentFlowScreen(
                context, host, analytics, errorReporter, languageUtil, branding, featureFlags, session, uploadManager,
                MediaStorage(File(context.filesDir, "captures")), nfc, verificationState.pendingMrzInfo,
                verificationState.selectedCountry, ThemeDrawables(context, branding),
                DocumentTypeMapper.toDocumentType(verificationState.selectedDocument), Picasso.Builder(context),
            ),
            BarcodeCapturePresenter(
                context, host, SystemClock(), analytics, errorReporter, featureFlags, session, languageUtil, branding,
                pictureStorage, uploadManager, disk, disk, ui, languageUtil.strings(),
            ),
            QrScannerScreenPresenter(
                context, host, SystemClock(), analytics, errorReporter, featureFlags, languageUtil, branding, disk, ui, disk,
                DocumentUploadRepository(session, pictureStorage, uploadManager, languageUtil, featureFlags, ui, AadhaarDataSource(aadhaarInputs)),
                navigationManager,
            ),
            CaptureFragment(context, host, analytics, languageUtil, branding, featureFlags, session, pictureStorage, detectorProvider, disk, ui, recording),
        )
    }
}
