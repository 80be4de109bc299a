/*
 * Drives an identity-verification flow as a model with a state flow, reacting to FlowActions
 * collected on the main thread and answering with view states (setState) or one-off events
 * (emitEvent). Most actions end in advanceStep, which completes the session's current step, moves
 * on, and either opens the next step's state or, once all steps are done, waits for recordings and
 * uploads before showing the confirmed steps. With document detection on, the next-button path
 * waits for the step's uploads, reads the detected document and any barcode or NFC data from the
 * last completed image, and then selects that document, adds Aadhaar screens, or asks for
 * reselection. Session start, document submission and the check flow are suspending API calls run
 * in the shared scope.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities as Specimen
import com.garsavex.sdk.internal.UploadResponse.Image.DetectedDocument
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * State holder for the flow screen; every dependency is injected, and the given scope runs both
 * the action collector and the async work started by the handlers.
 */
internal class VerificationFlowViewModel @Inject internal constructor(
    private val dataHandler: DataHandler,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporter,
    private val sessionServices: SessionServices,
    private val startSessionData: StartSessionData,
    private val featureFlags: FeatureFlags,
    private val getDocumentFlowSteps: GetDocumentFlowSteps,
    private val getNfcNotAvailableReason: GetNfcNotAvailableReason,
    private val navigationManager: NavigationManager,
    private val checkFlow: CheckFlow,
    private val sessionRepository: SessionRepository,
    private val sessionArguments: SessionArguments,
    private val navigationHelper: NavigationHelper,
    scope: CoroutineScope,
) : BaseMviModel<FlowViewState, FlowAction, FlowViewEvent>(scope) {

    /**
     * Starts at InitView and is replaced through applyState.
     */
    override var currentState: FlowViewState = FlowViewState.InitView

    /**
     * Seeded with the initial currentState, so collectors see InitView first.
     */
    override val mutableState: MutableStateFlow<FlowViewState> = MutableStateFlow(currentState)
    /**
     * Read-only view of mutableState, created on first access; LazyThreadSafetyMode.NONE means
     * creation takes no lock.
     */
    override val state: StateFlow<FlowViewState> by lazy(LazyThreadSafetyMode.NONE) { mutableState.asStateFlow() }
    /**
     * Completion signals of video recordings, added by saveRecordingStatus and awaited all
     * together in proceedToNextStep; each Deferred yields whether its recording was saved.
     */
    private val recordingJobs = mutableSetOf<Deferred<Boolean>>()

    /**
     * Only stores the given state as currentState; it does not write mutableState itself.
     */
    override fun applyState(viewState: FlowViewState) {
        currentState = viewState
    }

    init {
        // On the main thread: the steps' handlers navigate (the Aadhaar screens, back). Collecting from here on
        // (undispatched): the actions have no replay, and the Flow screen's StartFlow follows at once, also when the
        // screen opens from a coroutine on the main thread (the proof-of-address choice), which would defer a dispatched start.
        scope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) {
            actions.collect { action -> handleAction(action) }
        }
    }

    /**
     * Single dispatcher for every action; saveVideoData and startAuthentication also call it
     * directly to reuse a branch, so those calls run on the caller's thread without going through
     * the actions flow.
     */
    private fun handleAction(action: FlowAction) {
        when (action) {
            FlowAction.Submitted -> onSubmitted()
            FlowAction.Retried -> onRetried()
            FlowAction.Continued -> onContinued()
            FlowAction.Resumed -> onResumed()
            is FlowAction.FilesSelected -> {
                showCurrentStep()
                emitEvent(FlowViewEvent.FileSelected(action.selectedFiles))
            }
            is FlowAction.EndAuthentication -> emitEvent(FlowViewEvent.EndAuthentication(action.success, action.error))
            is FlowAction.InflowAtEndDone -> setConfirmedSteps(action.confirmedInflowSteps)
            is FlowAction.MediaCaptured -> saveVideoData(action.file, action.isPhoto)
            // Switches straight to the upload view without touching the session steps.
            FlowAction.OpenUploadView -> setState(FlowViewState.UploadView)
            is FlowAction.PendingMrzInfoAvailable -> saveDocumentInfo(action.mrzInfo)
            // Only forwards an event; the session's steps and media stay as they are.
            FlowAction.ResetPhotoCapturing -> onResetCapture()
            is FlowAction.RedoFlowWith -> confirmStepAndAdvance(action.step, action.confirmedInflowSteps)
            FlowAction.AdvanceStep -> advanceStep()
            FlowAction.GoBack -> goBack()
            is FlowAction.VideoFileReady -> handleVideoSaved(action.configuration, action.file, action.timestamp, action.duration)
            // An audio failure is handled by initAudio, which either reports an error or falls
            // back to another recording configuration.
            FlowAction.AudioRecordingFailed -> initAudio()
            is FlowAction.VideoRecordingStart -> saveRecordingStatus(action.recordingCompletion)
            is FlowAction.VideoCaptureFailed -> handleRecordingFailure(action.failure)
            is FlowAction.ConfirmFlowCancellationDialog -> emitEvent(FlowViewEvent.ConfirmFlowCancellationDialog(action.page))
            is FlowAction.StartFirstStep -> setState(FlowViewState.StartFlowStep(InflowStep.fromFlags(featureFlags)))
            is FlowAction.ErrorAction -> setState(FlowViewState.ShowError(action.error))
            is FlowAction.ShowWarning -> setState(FlowViewState.ShowWarning(action.warning))
            is FlowAction.ShowInfo -> setState(FlowViewState.ShowInfo(action.info))
            // Entry point of the flow screen: may start the server session, then shows the current
            // step.
            FlowAction.StartFlow -> startAuthentication()
            FlowAction.NextButtonClick -> onNextButtonClick()
            FlowAction.StepCompleted -> advanceStep()
            // The Aadhaar number screen is inserted into the back stack first, so it sits right
            // after Flow when advanceStep moves on.
            FlowAction.AddAadhaarNumberStep -> {
                addAadhaarNumberStep()
                advanceStep()
            }
            is FlowAction.ShowFileSelection -> setState(FlowViewState.ShowFileSelection(action.supportedFileTypes))
            // Cancelling the picker shows the current step again, as after a pick.
            FlowAction.FilesSelectionCancelled -> showCurrentStep()
            // The other actions are the flow screen's own, not the steps'.
            else -> Unit
        }
    }

    /** Back from the document picker: the step's state again, so that the next pick opens the picker anew. */
    private fun showCurrentStep() = setState(FlowViewState.StartFlowStep(dataHandler.authenticationSession.currentStep))

    /**
     * isSessionStartRequired is checked first; startSession only launches its API call, so
     * proceedToNextStep runs without waiting for the session status. Any exception thrown
     * synchronously is logged under NAVIGATION and turned into a generic error state.
     */
    private fun startAuthentication() {
        try {
            if (dataHandler.authenticationSession.isSessionStartRequired()) {
                startSession()
            }
            proceedToNextStep()
        } catch (e: Exception) {
            sessionServices.errorReporter.logError(e, ErrorCategory.NAVIGATION)
            handleAction(FlowAction.ErrorAction(ErrorType.GENERIC))
        }
    }

    /**
     * Submitted, Retried, Continued and Resumed all lead to the same advance.
     */
    private fun onSubmitted() {
        advanceStep()
    }

    private fun onRetried() {
        advanceStep()
    }

    private fun onContinued() {
        advanceStep()
    }

    private fun onResumed() {
        advanceStep()
    }

    private fun onResetCapture() {
        emitEvent(FlowViewEvent.ResetPhotoCapturing)
    }

    /**
     * With document detection on, the step's uploads decide the next screen; without it the flow
     * simply advances.
     */
    private fun onNextButtonClick() {
        if (isDocumentDetectionEnabled()) {
            processAllImagesForCurrentSession()
        } else {
            advanceStep()
        }
    }

    private fun isDocumentDetectionEnabled(): Boolean {
        return dataHandler.documentFlow.isDocumentDetectionEnabled()
    }

    /**
     * A preselected document comes from the start data and is compared with the detected one in
     * isDocumentReselectNeeded.
     */
    private fun hasPreselectedDocument(): Boolean {
        return startSessionData.preselectedDocument != null
    }

    /**
     * Runs as a coroutine because unfinished uploads are awaited; each branch below ends with
     * either a state, an advance, or a document or code processing call.
     */
    private fun processAllImagesForCurrentSession() {
        // On the main thread, as the actions: the detected code's Aadhaar screens are navigated to.
        scope.launch(Dispatchers.Main) {
            // The step is completed before its uploads are read.
            dataHandler.completeCurrentStep()
            // Takes the uploads of the last entry in the map's iteration order; last() throws
            // NoSuchElementException when there are no entries.
            val lastMedia = dataHandler.uploads.entries.last().value
            val restedMedia: MutableList<UploadItem> = mutableListOf()
            val notFinishedMedia: MutableList<UploadItem> = mutableListOf()

            // Queued and Uploading items are split off to be awaited; items in every other state
            // are kept as they are.
            lastMedia.forEach { mediaItem ->
                if (mediaItem.status is ProcessingState.Queued || mediaItem.status is ProcessingState.Uploading) {
                    notFinishedMedia.add(mediaItem)
                } else {
                    restedMedia.add(mediaItem)
                }
            }

            // Uploads still in progress are awaited before their results are used
            val uploadedMedia = if (notFinishedMedia.isEmpty()) {
                restedMedia
            } else {
                // Finished items come first, then the awaited ones in their original order.
                // Example: [A done, B uploading] gives restedMedia [A] and notFinishedMedia [B],
                // so uploadedMedia is [A, B'] and B' is used below if it completed with an image.
                restedMedia + notFinishedMedia.map { mediaItem ->
                    dataHandler.awaitUpload(mediaItem.media)
                }
            }

            val completedImages = completedImageUploads(uploadedMedia)
            // No completed image response means there is no detected document to act on, so a
            // generic error is shown.
            if (completedImages.isEmpty()) {
                setState(FlowViewState.ShowError(ErrorType.GENERIC))
                return@launch
            }

            // Only the last completed image is inspected; earlier images of the step are ignored
            // here.
            val item = completedImages.last()
            val mediaItem = item.first
            val image = item.second
            // True only when nfc.supported is exactly true; a missing specimen, capabilities, nfc or
            // supported value counts as unresolved.
            val isMrzResolved = image.specimen?.capabilities?.nfc?.let { it.supported == true } ?: false
            // The image counts as a front side when its metadata context matches the main context
            // of either front photo context; a missing metadata or context is not front.
            val isFront =
                image.metadata?.context == PhotoContext.DOCUMENT_FRONT.mainContext || image.metadata?.context == PhotoContext.DOCUMENT_FRONT_WITH_SIGNATURE.mainContext

            // All four must hold: NFC enabled and mandatory, NFC not supported on the specimen,
            // and a front image. A back image or NFC supported lets the flow go on. The error is
            // the numeric code 33.
            if (featureFlags.isNfcEnabled && featureFlags.isNfcMandatory && !isMrzResolved && isFront) {
                setState(FlowViewState.ShowError(33))
                return@launch
            }
            // Only the first barcode on the specimen is considered.
            val scannedCode = image.specimen?.capabilities?.barcodes?.firstOrNull()

            // The Aadhaar path needs a code of type OTHER_2D and the Aadhaar flag; any other case
            // either advances (auto-selection disabled) or selects the detected document.
            if (scannedCode == null || scannedCode.name != Specimen.BarcodeType.OTHER_2D || !featureFlags.isAadhaarEnabled) {
                if (featureFlags.isDocumentAutoSelectionDisabled) {
                    advanceStep()
                    return@launch
                }
                processImageData(image, mediaItem.payloadType)
                return@launch
            }

            // The check flow runs for the current session before the code is used; network and
            // other failures show their error states.
            val checkResult = checkFlow.execute(CheckFlow.Params(dataHandler.sessionId))
            if (checkResult is CheckFlowResult.NetworkError) {
                setState(FlowViewState.ShowError(ErrorType.NETWORK))
            } else if (checkResult is CheckFlowResult.Failure) {
                setState(FlowViewState.ShowError(ErrorType.GENERIC))
            } else if (checkResult is CheckFlowResult.Success) {
                processDetectedCode(scannedCode, image, mediaItem)
            }
        }
    }

    /**
     * Registers the detected document with the server and, on success, selects it locally; errors
     * lead to reselection or an error state. Its caller has already validated that type and
     * country are non-null.
     */
    private suspend fun processDetectedDocument(
        detectedDocument: DetectedDocument,
        mediaType: String,
        stepResult: QrCodeStep?,
        barcodeList: List<Specimen.Barcode>?,
        nfcData: Specimen.Nfc?
    ) {
        // requireNotNull throws IllegalArgumentException on null; isDetectedDocumentValid rules
        // that out on the path from processImageData.
        val documentType = requireNotNull(detectedDocument.type)
        val country = requireNotNull(detectedDocument.country)
        val definedDocument = DetectedDocumentPayload(country, documentType)
        // The fully qualified name is needed because DetectedDocument is imported here as the
        // upload response's type.
        analytics.sendEvent(com.garsavex.sdk.internal.DetectedDocument(definedDocument))
        when (val result = submitDocumentSelection(documentType, country)) {
            is ApiResult.SuccessResult -> selectDocument(
                documentType, country, isDocumentReselectNeeded(detectedDocument), mediaType, stepResult, barcodeList, nfcData
            )

            is ApiResult.ErrorResult -> {
                "Detected document can't be selected. Error: ${result.error}".let {
                    analytics.sendEvent(SdkMessage.create(it))
                }
                // Only that exact error code resets capture and opens reselection; a null error or
                // code compares as false and shows a generic error.
                if (result.error?.code.equals("E00024")) {
                    resetCapture()
                } else {
                    setState(FlowViewState.ShowError(ErrorType.GENERIC))
                }
            }

            is ApiResult.ExceptionResult -> setState(FlowViewState.ShowError(ErrorType.NETWORK))
            else -> setState(FlowViewState.ShowError(ErrorType.GENERIC))
        }
    }

    /**
     * True only when a document was preselected and its type differs from the detected one, case
     * ignored. Example: preselected "passport" and detected "PASSPORT" gives false; preselected
     * "passport" and detected "id_card" gives true.
     */
    private fun isDocumentReselectNeeded(detectedDocument: DetectedDocument): Boolean {
        if (hasPreselectedDocument()) {
            val preselectedDocumentType = requireNotNull(startSessionData.preselectedDocument)
            if (!preselectedDocumentType.equals(detectedDocument.type, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Inserts the consent screen and then the OTP screen right after Flow in the screen stack,
     * keeping their order.
     */
    private fun addAadhaarConsentSteps() {
        val steps = listOf(FlowScreen.AadhaarConsent, FlowScreen.AadhaarOtpInput)
        navigationManager.navigate {
            val updatedScreenStack = it.screens.toMutableList()
            // indexOf gives -1 when Flow is absent, so the screens would then go to index 0.
            updatedScreenStack.addAll(updatedScreenStack.indexOf(FlowScreen.Flow) + 1, steps)
            it.copy(screens = updatedScreenStack)
        }
    }

    /**
     * Like addAadhaarConsentSteps but with the number screen only; when both are added, whichever
     * runs last ends up first after Flow.
     */
    private fun addAadhaarNumberStep() {
        navigationManager.navigate {
            val updatedScreenStack = it.screens.toMutableList()
            updatedScreenStack.add(updatedScreenStack.indexOf(FlowScreen.Flow) + 1, FlowScreen.AadhaarNumberInput)
            it.copy(screens = updatedScreenStack)
        }
    }

    /**
     * The step is read before and after moveToNextStep so the one transition from the passport
     * photo to the passport-with-signature photo can open its own context instead of the next
     * step's state.
     */
    private fun advanceStep() {
        dataHandler.completeCurrentStep()
        val currentStep = dataHandler.authenticationSession.currentStep
        dataHandler.authenticationSession.moveToNextStep()
        val nextStep = dataHandler.authenticationSession.currentStep

        if (currentStep == InflowStep.TAKE_PHOTO_OF_PASSPORT && nextStep == InflowStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE) {
            setState(FlowViewState.OpenPassportSignatureContext)
            return
        }

        proceedToNextStep()
    }

    /**
     * When video recording is required a failed audio setup ends in a generic error; otherwise the
     * recording configuration is applied if fallback is allowed and one exists, else the failure
     * is only logged under AUDIO.
     */
    private fun initAudio() {
        val configuration = dataHandler.recordingConfiguration

        if (dataHandler.isVideoRecordingRequired()) {
            setState(FlowViewState.ShowError(ErrorType.GENERIC))
            return
        }

        if (dataHandler.isRecordingFallbackAllowed() && configuration != null) {
            dataHandler.authenticationSession.applyRecordingConfiguration(configuration)
        } else errorReporter.logError(
            error = IOException("Audio init failed"),
            feature = ErrorCategory.AUDIO,
        )
    }

    /**
     * Clears the document choice and its preselection, makes sure a country is set, then opens
     * document reselection.
     */
    private fun resetCapture() {
        dataHandler.clearDocumentSelection()
        dataHandler.documentFlow.setPreselection(DocumentPreselection.None)
        prepareDocumentSelection()
        setState(FlowViewState.OpenReselectDocument)
    }

    /**
     * Adds the Aadhaar consent screens before the image is processed, then passes a QrCodeStep
     * with the barcode's side so the document steps can include the code.
     */
    private suspend fun processDetectedCode(
        detectedCode: Specimen.Barcode,
        image: UploadResponse.Image,
        media: MediaItem
    ) {
        addAadhaarConsentSteps()
        logger.info("Detected code $detectedCode")

        // The when has no else, so it covers every BarcodeSide value.
        val side = when (detectedCode.side) {
            Specimen.BarcodeSide.FRONT -> QrCodeStep.QrCodeSide.FRONT
            Specimen.BarcodeSide.BACK -> QrCodeStep.QrCodeSide.BACK
        }

        val qrCodeStep = QrCodeStep(enabled = true, side = side)
        processImageData(image, media.payloadType, qrCodeStep)
    }

    /**
     * Every branch clears the awaiting-detection flag first; only a detected document that passes
     * isDetectedDocumentValid goes on to server submission, anything else resets capture.
     */
    private suspend fun processImageData(
        imageData: UploadResponse.Image,
        mediaDocumentType: String,
        qrCodeStep: QrCodeStep? = null
    ) {
        val detectedDocument = imageData.detectedDocument
        if (detectedDocument == null) {
            dataHandler.documentFlow.setAwaitingDetection(false)
            resetCapture()
            return
        }

        if (isDetectedDocumentValid(detectedDocument)) {
            dataHandler.documentFlow.setAwaitingDetection(false)
            // The specimen's barcodes and NFC data are passed along and may be null.
            val specimenBarcode = imageData.specimen?.capabilities?.barcodes
            val specialmenNfc = imageData.specimen?.capabilities?.nfc
            processDetectedDocument(
                detectedDocument, mediaDocumentType, qrCodeStep, specimenBarcode, specialmenNfc
            )
        } else {
            dataHandler.documentFlow.setAwaitingDetection(false)
            resetCapture()
        }
    }

    /**
     * Valid means type and country are both present and, when the country is found in the start
     * data, it supports that type. Example: a country code not found gives null, so
     * isCountrySupported defaults to true and the document is accepted.
     */
    private fun isDetectedDocumentValid(detectedDocument: DetectedDocument): Boolean {
        // Check if the detected document type and country code are valid
        if (detectedDocument.type != null && detectedDocument.country != null) {
            val country =
                SessionStateHelper.findCountryByCode(startSessionData, detectedDocument.country)
            val isCountrySupported = country?.supportsDocumentType(detectedDocument.type) ?: true
            if (isCountrySupported) {
                return true
            }
        }
        return false
    }

    /**
     * Only fills dataHandler.selectedCountry when it is still null: first the preselected country
     * code looked up in the start data, then the IP-matched country if that lookup fails or no
     * code exists; an existing selection is kept.
     */
    private fun prepareDocumentSelection() {
        val currentCountryCode = startSessionData.preselectedCountry
        if (dataHandler.selectedCountry == null) {
            var selectedCountry: Country? = null

            if (currentCountryCode != null) {
                selectedCountry =
                    SessionStateHelper.findCountryByCode(startSessionData, currentCountryCode)
            }

            if (selectedCountry == null) {
                selectedCountry = startSessionData.matchedIpCountry
            }
            dataHandler.selectedCountry = selectedCountry
        }
    }

    /**
     * Two outcomes: with steps left, the current step's state is shown; with all steps done, a
     * coroutine waits for recordings and uploads and then may show the confirmed steps.
     */
    private fun proceedToNextStep() {
        if (dataHandler.authenticationSession.areAllStepsCompleted()) {
            logger.debug("onAllStepsCompleted()")

            scope.launch {
                // The wait view appears only if some recording is still running; if all are
                // already done the flow goes straight on.
                if (!recordingJobs.all { it.isCompleted }) {
                    setState(FlowViewState.ShowWaitForUpload)
                }

                // Wait for all recordings to be successfully saved before listing steps
                logger.debug("Waiting for video recordings to finish")
                // awaitAll on an empty set returns an empty list at once, and all on an empty list
                // is true, so with no recordings the confirmed steps are shown.
                val closingStatuses = recordingJobs.awaitAll()
                logger.debug("Video recordings done")
                // The in-flow feedback reads the photos' answers: it starts once their uploads are done (with uploads
                // still going it shows its wait view, whose heading is the proof of address's, in any session)
                dataHandler.awaitUploads()

                // When video is required, a single false recording status means no confirmed-steps
                // state is set here.
                if (dataHandler.isVideoRecordingRequired()) {
                    // Only show confirmed steps if every recording succeeded
                    if (closingStatuses.all { it }) {
                        showConfirmedSteps()
                    }
                } else {
                    showConfirmedSteps()
                }
            }
        } else {
            logger.debug("onMovedToNextStep(), Starting new round of authentication")
            // moveToNextStep has already run, so currentStep is the step to show.
            val nextStep = dataHandler.authenticationSession.currentStep
            logger.debug("started auth flow step")
            setState(FlowViewState.StartFlowStep(nextStep))
        }
    }

    /**
     * Marks the session as started in a coroutine; on success an analytics step is sent and the
     * session arguments are reloaded, otherwise a network or generic error state is shown.
     */
    private fun startSession() {
        scope.launch {
            val sessionStatus = fetchSessionStatus() // Async API call to check session status
            when (sessionStatus) {
                is ApiResult.SuccessResult -> {
                    logger.debug("Session status changed to started")
                    analytics.sendEvent(StepResultFactory.instance.getDecisionStep())
                    loadSessionArguments() // Async API call to load session arguments
                }

                is ApiResult.ExceptionResult -> setState(FlowViewState.ShowError(ErrorType.NETWORK))
                else -> setState(FlowViewState.ShowError(ErrorType.GENERIC))
            }
        }
    }

    /**
     * Picks the IDV session if it exists and is neither submitted nor decided, otherwise the
     * proof-of-address session under the same conditions; if neither qualifies it throws
     * IllegalArgumentException before any call is made.
     */
    private suspend fun fetchSessionStatus(): ApiResult<EmptyResponse?> {
        val sessionId = if (startSessionData.idvSession != null &&
            !SessionStateHelper.isIdvSubmitted(startSessionData) &&
            !SessionStateHelper.isIdvDecided(startSessionData)
        ) {
            startSessionData.idvSession.id
        } else if (startSessionData.poaSession != null &&
            !SessionStateHelper.isPoaSubmitted(startSessionData) &&
            !SessionStateHelper.isPoaDecided(startSessionData)
        ) {
            startSessionData.poaSession.id
        } else {
            null
        }
        if (sessionId == null) {
            throw IllegalArgumentException("idvStatus and/or poaStatus cannot be submitted or decided at selectDocument")
        }
        return sessionServices.apiService.updateVerification(sessionId, StatusPayload.started)
    }

    /**
     * Without a session token nothing is refreshed.
     */
    private suspend fun loadSessionArguments() {
        val sessionToken = sessionArguments.sessionToken ?: return
        sessionRepository.refreshSession(sessionToken)
    }

    /**
     * Sends the detected type and country for the current session id and returns the raw API
     * result for the caller to branch on.
     */
    private suspend fun submitDocumentSelection(doc: String, country: String): ApiResult<EmptyResponse?> {
        val sessionId = dataHandler.sessionId
        val request = DocumentRequestPayload(doc, country)
        return sessionServices.apiService.uploadDocuments(sessionId, request)
    }

    /**
     * Required video turns a failure into an error state, numeric code 32 for a missing microphone
     * and 28 for any other type; otherwise, if fallback is allowed and a configuration exists,
     * that configuration is applied; in all other cases nothing happens.
     */
    private fun handleRecordingFailure(failure: RecordingFailure) {
        if (dataHandler.isVideoRecordingRequired()) {
            val message = when (failure.type) {
                RecordingFailure.Type.MIC_UNAVAILABLE -> 32
                else -> 28
            }
            setState(FlowViewState.ShowError(message))
        } else if (dataHandler.isRecordingFallbackAllowed()) {
            val configuration = dataHandler.recordingConfiguration
            if (configuration != null) {
                dataHandler.authenticationSession.applyRecordingConfiguration(configuration)
            }
        }
    }

    /**
     * Registers a finished video as media of the current session; the payload type comes from the
     * configuration's context, not from the current step.
     */
    private fun handleVideoSaved(
        configuration: VideoConfiguration,
        file: File,
        timestamp: Long,
        duration: Long
    ) {
        logger.debug("Video saved to $file, size=${file.length()} duration=${duration}ms")
        val media = configuration.context
        // Date(timestamp) reads the timestamp as milliseconds since the epoch; duration is logged
        // as milliseconds above.
        val videoData: VideoData = VideoData(Date(timestamp), duration, media)
        val videoMedia = MediaItem(
            dataHandler.sessionId,
            file,
            media.payloadType,
            videoData = videoData,
        )
        dataHandler.addMedia(videoMedia)
    }

    /**
     * Sets up the flow for a detected document: finds its country, works out NFC availability,
     * builds the verification steps, stores the selection, then reselects or advances.
     * preselectedDocumentType receives the media payload type from processDetectedDocument, and
     * isNeedSelectCountry receives the result of isDocumentReselectNeeded.
     */
    private fun selectDocument(
        documentType: String,
        countryCode: String,
        isNeedSelectCountry: Boolean,
        preselectedDocumentType: String,
        qrCodeStep: QrCodeStep?,
        barcodes: List<Specimen.Barcode>?,
        nfc: Specimen.Nfc?
    ) {
        val documentSupportedCountry = SessionStateHelper.findCountryByCode(startSessionData, countryCode)
        // A country code missing from the start data is logged under INFLOW and shown as a generic
        // error, and nothing is stored.
        if (documentSupportedCountry == null) {
            errorReporter.logError(
                IllegalStateException("Supported country for detected document is not found"),
                ErrorCategory.INFLOW
            )
            setState(FlowViewState.ShowError(ErrorType.GENERIC))
        } else {
            // A null reason means NFC is available for this country and specimen; the same null
            // decides the analytics event and the NFC flag of the steps below.
            val nfcReason = getNfcNotAvailableReason.execute(
                GetNfcNotAvailableReason.Params(documentSupportedCountry, nfc, true)
            )

            if (nfcReason == null) {
                analytics.sendEvent(StepResultFactory.instance.createDefaultSession())
            } else {
                analytics.sendEvent(StepResultFactory.instance.createReasonPreselection(nfcReason))
            }

            // The steps depend on the document type, NFC availability, whether proof of address is
            // enabled, whether IDV is already submitted or decided, the optional QR code step and
            // the barcodes.
            val verificationSteps = getDocumentFlowSteps.execute(
                DocumentStepsUseCase.Args(
                    documentType,
                    nfcReason == null,
                    SessionStateHelper.isPoaEnabled(startSessionData),
                    SessionStateHelper.isIdvSubmitted(startSessionData) || SessionStateHelper.isIdvDecided(startSessionData),
                    qrCodeStep,
                    barcodes,
                    null
                )
            )

            // An empty step list is logged and shown as a network error, and the selection is not
            // stored.
            if (verificationSteps.isEmpty()) {
                errorReporter.logError(
                    Throwable("Number of verifications steps are empty"),
                    ErrorCategory.NAVIGATION
                )
                setState(FlowViewState.ShowError(ErrorType.NETWORK))
            } else {
                // Country, type, steps and preselection are stored before either branch, so
                // reselection and advancing both see the new document.
                dataHandler.selectedCountry = documentSupportedCountry
                dataHandler.setDocumentType(documentType)
                dataHandler.documentFlow.setVerificationSteps(verificationSteps)
                dataHandler.setPreselectedDocument(documentType, preselectedDocumentType)
                if (isNeedSelectCountry) {
                    dataHandler.documentFlow.setPreselection(
                        DocumentPreselection.Selected(documentType, requireNotNull(startSessionData.preselectedDocument))
                    )
                    setState(FlowViewState.OpenReselectDocument)
                } else {
                    advanceStep()
                }
            }
        }
    }

    private fun goBack() {
        navigationHelper.navigateBack()
    }

    /**
     * The Deferred is kept so proceedToNextStep can wait for the recording and read whether it was
     * saved.
     */
    private fun saveRecordingStatus(recordingCompletion: Deferred<Boolean>) {
        analytics.sendEvent(StepResultFactory.instance.getRejectStep())
        recordingJobs.add(recordingCompletion)
    }

    private fun saveVideoData(videoFile: File, isPhoto: Boolean) {
        dataHandler.addMedia(
            MediaItem(
                dataHandler.sessionId,
                file = videoFile,
                payloadType = dataHandler.authenticationSession.currentStep.photoContext.mainContext,
                // A photo goes up as an image (with its in-flow feedback and detected document), other media as a blob.
                blobData = if (isPhoto) null else BlobData(metadata = BlobMetadata(context = dataHandler.authenticationSession.currentStep.photoContext.mainContext)),
            )
        )
        // The media is registered before advancing so it belongs to the step that produced it. The photo of a document
        // not yet known goes on (next) once its upload tells the document, whose steps follow.
        handleAction(if (dataHandler.authenticationSession.currentStep == InflowStep.TAKE_UNKNOWN_DOCUMENT_FRONT) FlowAction.NextButtonClick else FlowAction.AdvanceStep)
    }

    /**
     * Shows the end-of-flow view with the steps the session has confirmed so far.
     */
    private fun showConfirmedSteps() {
        val stepList = dataHandler.authenticationSession.confirmedInflowSteps
        setState(FlowViewState.InflowAtEndView(stepList))
    }

    /**
     * Replaces the confirmed steps and moves to the upload view without advancing.
     */
    private fun setConfirmedSteps(confirmedInflowSteps: List<InflowStep>) {
        dataHandler.authenticationSession.confirmedInflowSteps = confirmedInflowSteps
        setState(FlowViewState.UploadView)
    }

    /**
     * Sets the given step as current without completing the previous one, then proceedToNextStep
     * shows it, or the end view if all steps are already completed.
     */
    private fun confirmStepAndAdvance(step: InflowStep, confirmedInflowSteps: List<InflowStep>) {
        dataHandler.authenticationSession.confirmedInflowSteps = confirmedInflowSteps
        dataHandler.setPhotoContext(step.photoContext)
        dataHandler.authenticationSession.currentStep = step
        proceedToNextStep()
    }

    /**
     * Stores the MRZ data for later NFC use without changing the state.
     */
    private fun saveDocumentInfo(documentInfo: MrzInfo) {
        dataHandler.saveMrzInfo(documentInfo)
    }

    // Pairs each completed upload with its image response, skipping everything else
    private fun completedImageUploads(completed: List<UploadItem>): List<Pair<MediaItem, UploadResponse.Image>> {
        // Items whose status is not Completed, or whose result is not an image response, are
        // dropped; the order of the input list is kept.
        return completed
            .filter { it.status is ProcessingState.Completed && (it.status as ProcessingState.Completed).result is UploadResponse.Image }
            .map { it.media to ((it.status as ProcessingState.Completed).result as UploadResponse.Image) }
    }

    /**
     * One logger shared by all instances of this class.
     */
    companion object {
        private val logger = Logger.get(VerificationFlowViewModel::class.java)
    }
}
