/*
 * Drives the document NFC capture as a screen: showStep starts a PassportNfcFlow whose emitted
 * states either swap the view shown in a FrameLayout or are passed to FlowHost as outcomes. User
 * actions on each view go back to the flow as ScanState values through a channel made for each
 * showStep call, so the flow and the views talk only through that channel and the emitted states.
 * Lifecycle calls are forwarded to ScreenRunner, and both resume and showStep check first that NFC
 * is enabled. Every view is built while a ViewDependencies context is set, and that context is
 * cleared in a finally block afterwards.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.widget.FrameLayout
import com.garsavex.Result
import com.garsavex.sdk.views.ScreenRunner
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DocumentFlowScreen(private val context: Context,
                         private val host: FlowHost,
                         private val analytics: Analytics,
                         private val errorReporter: ErrorReporterImpl,
                         private val languageUtil: LanguageUtil,
                         private val branding: InternalBranding,
                         private val featureFlags: FeatureFlags,
                         private val session: Session,
                         private val uploadManager: UploadManager,
                         private val mediaStorage: MediaStorage,
                         private val nfc: NfcClient,
                         var mrzInfo: MrzInfo,
                         private val country: Country?,
                         private val garsavexResourcesProvider: GarsavexResourcesProvider,
                         private val selectedDocument: DocumentType?,
                         private val picassoBuilder: Picasso.Builder
) : BaseFlowPresenter(), CapturePresenter {

    /**
     * Root view for the host to attach; ScreenRunner swaps each step's screen inside it.
     */
    override val view = FrameLayout(context)
    private val screenRunner = ScreenRunner(view)

    override fun isActive(): Boolean = screenRunner.isActive()

    /**
     * The Cancelled outcome hands this page back to the host.
     */
    override val page: PageType
        get() = screenRunner.page

    override fun create() = screenRunner.create()

    override fun destroy() = screenRunner.destroy()

    override fun pause() = screenRunner.pause()

    /**
     * After forwarding resume, this reports error code 31 if NFC is off, so the check repeats
     * every time the screen comes back to the foreground.
     */
    override fun resume() {
        screenRunner.resume()

        if (!nfc.isNfcEnabled()) {
            host.onError(31)
        }
    }

    /**
     * Only the DOCUMENT_NFC photo context is handled here; any other context returns false.
     */
    override fun accepts(context: PhotoContext): Boolean = context == PhotoContext.DOCUMENT_NFC

    /**
     * Each call builds a new channel and a new PassportNfcFlow, so nothing carries over from
     * earlier calls; with NFC off it reports error 31 and starts nothing.
     */
    override fun showStep(step: CaptureStep) {
        if (!nfc.isNfcEnabled()) {
            host.onErrorCode(31)
            return
        }

        // A channel built with no capacity is rendezvous, so a send suspends until the flow
        // receives it, which is why sendInput launches every send in its own coroutine.
        val input = Channel<ScanState>()

        val flowInteractor = PassportNfcFlow(analytics, uploadManager, errorReporter, featureFlags, mrzInfo, selectedDocument)

        presenterScope().launch {


            // The flow reads ScanState inputs from the channel and emits states; Step states
            // redraw the screen and Outcome states are forwarded to the host.
            val flow = flowInteractor.process(input)

            flow.collect(object : FlowCollector<PassportNfcFlowState> {
                override suspend fun emit(value: PassportNfcFlowState) {
                    when (value) {
                        is PassportNfcFlowState.Step -> {
                            renderViewState(value, input)
                        }
                        is PassportNfcFlowState.Outcome.StoreMrzInfo -> host.onMrzInfo(value.mrzInfo)
                        is PassportNfcFlowState.Outcome.ShowError -> host.onErrorCode(value.error)
                        PassportNfcFlowState.Outcome.Continue -> host.onContinue()
                        PassportNfcFlowState.Outcome.Retry -> host.onRetry()
                        is PassportNfcFlowState.Outcome.ScanSuccess -> host.onNfcData(value.data)
                        PassportNfcFlowState.Outcome.Cancelled -> host.onPage(page)
                        is PassportNfcFlowState.Outcome.Exit -> host.onVerificationResult(false, value.error)
                    }

                    // Throwing CancellationException from emit stops collection and ends the
                    // launched coroutine as a normal cancellation, so no state after a dismissable
                    // one is handled; the host call above has already run by then.
                    if (value.isDismissable) throw CancellationException()
                }
            })
        }
    }

    /**
     * Launching in presenterScope lets the non-suspending view listeners hand input to the flow
     * without blocking.
     */
    private fun sendInput(channel: Channel<ScanState>, input: ScanState) {
        presenterScope().launch { channel.send(input) }
    }

    /**
     * Maps each Step to a screen; the pairing is fixed here, e.g. Loading shows IntroView and
     * Failed shows NfcInstructionsView, and every screen except the one for Intro gets the channel
     * to report back.
     */
    private fun renderViewState(viewState: PassportNfcFlowState.Step, input: Channel<ScanState>) {
        when (viewState) {
            PassportNfcFlowState.Step.Intro -> showNfcScreen()
            PassportNfcFlowState.Step.Loading -> showIntroScreen(input)
            PassportNfcFlowState.Step.Finish -> showUploadScreen(input)
            PassportNfcFlowState.Step.Failed -> showCountryScreen(input)
            is PassportNfcFlowState.Step.MrzReview -> showMrzScreen(viewState.mrz, viewState.skippable, input)
            is PassportNfcFlowState.Step.Scanning -> showNfcPasswordScreen(viewState.nfcPassword, input)
        }
    }

    /**
     * Shows NfcLoadingView with no listener, so this screen sends nothing back to the flow.
     */
    private fun showNfcScreen() {
        // The same dependencies instance is both set as context and handed to the view
        val dependencies = ViewDependencies(branding, languageUtil.strings())
        // The context is set before construction and cleared in finally, so the view can read it
        // while it is built and a throwing constructor still leaves no context behind.
        ViewDependencies.setContext(dependencies)
        try {
            screenRunner.showScreen(NfcLoadingView(context, garsavexResourcesProvider, dependencies))
        } finally {
            ViewDependencies.clearContext()
        }
    }

    /**
     * Shows CanNumberInfoView; its OK button goes straight back to the CanPasswordView screen
     * without sending anything to the flow.
     */
    private fun showDocumentCapture(channel: Channel<ScanState>) {
        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))


        try {
            // Unlike showNfcScreen, the view receives a second ViewDependencies built from the
            // same branding and strings, not the instance set as context.
            screenRunner.showScreen(CanNumberInfoView(context, languageUtil.strings(),
                    garsavexResourcesProvider, ViewDependencies(branding, languageUtil.strings()),
                    analytics, object : CanNumberInfoView.Listener {
                override fun onOkClicked() {
                    showUploadScreen(channel)
                }
            }, picassoBuilder))
        } finally {
            ViewDependencies.clearContext()
        }
    }

    /**
     * Shows CanPasswordView: an entered CAN and a start press go to the flow, while continue opens
     * the CAN info screen locally, so these two screens can alternate without the flow emitting a
     * new Step.
     */
    private fun showUploadScreen(channel: Channel<ScanState>) {
        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))


        try {
            screenRunner.showScreen(CanPasswordView(context, languageUtil.strings(),
                    garsavexResourcesProvider, ViewDependencies(branding, languageUtil.strings()),
                    analytics, object : CanPasswordView.Listener {
                override fun onCanPasswordEntered(canPassword: CanPassword) {
                    sendInput(channel, ScanState.CanPasswordInput(canPassword))
                }

                override fun onStart() {
                    sendInput(channel, ScanState.StartState)
                }

                override fun onContinue() {
                    showDocumentCapture(channel)
                }
            }))
        } finally {
            ViewDependencies.clearContext()
        }
    }

    /**
     * Shows IntroView in the current language; skip, start and timeout each become one ScanState
     * on the channel.
     */
    private fun showIntroScreen(channel: Channel<ScanState>) {
        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))
        try {
            screenRunner.showScreen(IntroView(context, languageUtil.currentLanguage(), languageUtil.strings(),
                    garsavexResourcesProvider, ViewDependencies(branding, languageUtil.strings()),
                    analytics, object : IntroView.Listener {
                override fun onSkip() {
                    sendInput(channel, ScanState.SkipState)
                }

                override fun onStart() {
                    sendInput(channel, ScanState.StartState)
                }

                override fun onTimeout() {
                    sendInput(channel, ScanState.TimeoutState)
                }

            }))
        } finally {
            ViewDependencies.clearContext()
        }
    }

    /**
     * Shows NfcInstructionsView, where continue sends CancelState and back sends StartState.
     */
    private fun showCountryScreen(channel: Channel<ScanState>) {
        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))
        try {
            val strings = languageUtil.strings()

            // Uppercasing with Locale.US keeps the result independent of the device locale; e.g.
            // "us" gives isUs true, while a null country or code gives null and isUs false.
            val countryCode = country?.code?.uppercase(Locale.US)
            val isUs = "US" == countryCode


            screenRunner.showScreen(NfcInstructionsView(context, garsavexResourcesProvider, strings, isUs,
                    object : NfcInstructionsView.NfcInstructionsListener {
                        override fun onContinue() {
                            sendInput(channel, ScanState.CancelState)

                        }

                        override fun onBack() {
                            sendInput(channel, ScanState.StartState)
                        }
                    }, selectedDocument, errorReporter))
        } finally {
            ViewDependencies.clearContext()
        }
    }

    /**
     * Logs the loading analytics step, then shows MrzView; confirming sends the MrzInfo the view
     * returns to the flow, and back and done send StartState and DoneState.
     */
    private fun showMrzScreen(info: MrzInfo, showSkip: Boolean, channel: Channel<ScanState>) {
        sendEvent(analytics, StepResultFactory.instance.getLoadingStep())

        val listener = object : MrzView.Listener {
            override fun onMrzConfirmed(info: MrzInfo) {
                sendInput(channel, ScanState.MrzInput(info))
            }

            override fun onBack() {
                sendInput(channel, ScanState.StartState)
            }

            override fun onDone() {
                sendInput(channel, ScanState.DoneState)
            }
        }

        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))
        try {
            // An incomplete MrzInfo opens the view for entry; a complete one opens it for review
            // only.
            val mode = if (info.isIncomplete()) MrzView.Mode.ENTRY else MrzView.Mode.REVIEW
            screenRunner.showScreen(
                    MrzView(context, languageUtil.strings(), mode, info, garsavexResourcesProvider, showSkip, listener)
            )
        } finally {
            ViewDependencies.clearContext()
        }
    }

    /**
     * Logs the completion analytics step, then shows NfcScanView with this screen's NFC, session
     * and storage objects; each listener callback maps to exactly one ScanState, with a read file
     * sent as NfcScanSuccess and an error wrapped in Exit.
     */
    private fun showNfcPasswordScreen(nfcPassword: NfcPassword, channel: Channel<ScanState>) {
        sendEvent(analytics, StepResultFactory.instance.getCompletionStep())

        val listener = object : NfcScanView.Listener {
            override fun onNfcData(data: File) {
                sendInput(channel, ScanState.NfcScanSuccess(data))
            }

            override fun onRetry() {
                sendInput(channel, ScanState.RetryState)
            }

            override fun onRestart() {
                sendInput(channel, ScanState.RestartState)
            }

            override fun onUnsupported() {
                sendInput(channel, ScanState.UnsupportedState)
            }

            override fun onDone() {
                sendInput(channel, ScanState.DoneState)
            }

            override fun onCancel() {
                sendInput(channel, ScanState.CancelState)
            }

            override fun onError(error: Result.Error) {
                sendInput(channel, ScanState.Exit(error))
            }

        }

        ViewDependencies.setContext(ViewDependencies(branding, languageUtil.strings()))
        try {
            screenRunner.showScreen(NfcScanView(context, languageUtil, SystemClock(),
                    analytics, errorReporter, SchedulerProvider.diskIO(), SchedulerProvider.main(),
                    featureFlags, session, mediaStorage, nfc, nfcPassword,
                    garsavexResourcesProvider, listener, selectedDocument))
        } finally {
            ViewDependencies.clearContext()
        }

    }
}
