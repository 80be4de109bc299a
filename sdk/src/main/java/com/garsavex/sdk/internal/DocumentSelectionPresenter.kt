/*
 * Drives the document-type picker for the chosen country, turning user actions into screen state,
 * analytics events and a backend call that registers the picked document. Construction reads the
 * shared VerificationState: with no country it shows an error screen. Otherwise it fills the
 * screen either fresh from the country's document list or, when an earlier capture left a
 * DifferentDocument or DocumentMatched result, with the mismatch or matched texts. onAction stores
 * clicks in selectedDocument, and Continue sends the choice to the API on the main dispatcher. On
 * success registerDocument works out the NFC and final-submission options and builds the capture
 * steps, then proceedToFlow writes them, the document and the country back into VerificationState
 * before opening the flow.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.DocumentAction.CloseAction
import com.garsavex.sdk.internal.DocumentAction.ContinueAction
import com.garsavex.sdk.internal.DocumentAction.DocumentClickedAction
import com.garsavex.sdk.internal.DocumentAction.RetryAction
import com.garsavex.sdk.internal.DocumentSelectionResult.DifferentDocument
import com.garsavex.sdk.internal.DocumentSelectionResult.DocumentMatched
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DocumentSelectionPresenter @Inject constructor(
    private val verificationState: VerificationState,
    private val navigationManager: NavigationManager,
    private val startSessionData: StartSessionData,
    private val apiService: VerificationApi,
    private val errorReporter: ErrorReporterImpl,
    private val analytics: Analytics,
    private val scope: CoroutineScope,
    private val sessionServices: NetworkDependencies,
    private val getDocumentFlowSteps: DocumentStepsUseCase,
    private val getNfcNotAvailableReason: GetNfcNotAvailableReason,
    private val getUnsupportedDocumentText: UnsupportedDocumentText,
    private val getDifferentDocumentTexts: DifferentDocumentTexts,
    private val strings: LocalizedStrings,
    private val featureFlags: FeatureFlags,
) : BaseViewModel<DocumentTypeSelectionState, DocumentAction, FeedbackAction>(
    initialScreenState = DocumentTypeSelectionState()
) {

    /**
     * Document the user last clicked; null until a click, and again whenever a click carries no
     * document, which keeps the Continue button disabled.
     */
    private var selectedDocument: UiDocument? = null
    /**
     * Set only when the screen reopens after a DifferentDocument result, to the detected type; a
     * non-null value sends Continue down the reselection path.
     */
    private var selectedDocumentType: String? = null
    /**
     * Assigned only in init when a country is present; every later use reads it, including the
     * country code sent in the API call.
     */
    private lateinit var country: Country

    /**
     * Runs once at construction, so the screen's contents come from VerificationState as it is at
     * that moment.
     */
    init {
        when(verificationState.selectedCountry){
            null -> {
                errorReporter.logError(IllegalArgumentException("Doc selector started without any country"))
                navigationManager.showErrorType(ErrorType.GENERIC)
            }
            else -> {
                country = verificationState.selectedCountry!!
                applyCountryState(country)
            }
        }
    }

    private fun applyCountryState(country: Country) {
        // documentSelectionScreenState is null on a first visit; a non-null value means the picker
        // was reopened after a capture step compared the document.
        when (val docSelectionScreenState = verificationState.documentSelectionScreenState) {
            null -> showCountryDocuments(country)
            else -> {
                // Duplicate codes collapse and the rest are sorted, e.g. ["B", "A", "B"] becomes A
                // then B.
                val supportedDocs = country.supportedDocuments.toSortedDocuments()
                when (docSelectionScreenState) {
                    is DocumentSelectionResult.DifferentDocument -> {
                        // Reports the detected type against the preselected one before the texts
                        // are built; the preselected type is also shown as the highlighted choice.
                        trackDetectedDocument(docSelectionScreenState.detectedDocumentType, docSelectionScreenState.preselectedDocumentType)
                        val differentDocumentText = getDifferentDocumentTexts.present(
                            DifferentDocumentArgs(
                                docSelectionScreenState.detectedDocumentType,
                                docSelectionScreenState.preselectedDocumentType
                            )
                        )
                        // Storing the detected type marks this visit as a reselection, both for
                        // confirmSelectedDocument and for its analytics flag.
                        selectedDocumentType = docSelectionScreenState.detectedDocumentType
                        updateState(
                            state.value.copy(
                                supportedDocs = supportedDocs,
                                title = differentDocumentText.title.toString(),
                                instruction = differentDocumentText.instruction.toString(),
                                preselectedDocument = UiDocument.fromDocumentType(docSelectionScreenState.preselectedDocumentType)
                            )
                        )
                    }
                    DocumentSelectionResult.DocumentMatched -> {
                        // With the flag on, the matched case reuses the normal selection texts and
                        // adds the country's unsupported-document note; with it off, it shows the
                        // dedicated matched texts and clears that note.
                        if (featureFlags.isNewFlow) {
                            val unsupportedDocText = getUnsupportedDocumentText.resolve(CountryArgs(country))
                            updateState(
                                state.value.copy(
                                    supportedDocs = supportedDocs,
                                    title = strings.documentSelectionTitle.toString(),
                                    instruction = strings.documentSelectionDescription.toString(),
                                    unsupportedDocText = unsupportedDocText
                                )
                            )
                        } else {
                            updateState(
                                state.value.copy(
                                    supportedDocs = supportedDocs,
                                    title = strings.documentMatchedTitle.toString(),
                                    instruction = strings.documentMatchedDescription.toString(),
                                    unsupportedDocText = null
                                )
                            )
                        }
                        // The matched case has no detected type, so only the currently selected
                        // document is reported.
                        trackDetectedDocument(null, verificationState.selectedDocument)
                    }
                }
            }
        }
    }

    /**
     * First-selection path: sends analytics, stores the type in shared state before the request,
     * then registers it remotely.
     */
    private fun onDocumentSelected(document: UiDocument) {
        trackDocumentSelected(document.documentType)
        logger.log("onDocumentSelected($document)")
        verificationState.selectedDocument = document.documentType
        launchDocumentSelection(document)
    }

    private fun launchDocumentSelection(document: UiDocument) {
        // On the main thread: the answer moves the screens on
        scope.launch(Dispatchers.Main) {
            // Each ApiResult kind maps to one outcome: success registers the document, a thrown
            // exception shows the network error, and a backend error or fatal result shows the
            // generic error.
            when (val result = selectDocumentRemotely(document.documentType, country.code)) {
                is ApiResult.SuccessResult -> registerDocument(document.documentType)
                is ApiResult.ExceptionResult -> handleErrorWithMessage(result.exception, "Document selection")
                is ApiResult.ErrorResult -> handleSelectionFailure(IllegalStateException("Backend call failed with ${result.error}"))
                is ApiResult.FatalResult -> handleSelectionFailure(result.throwable)
            }
        }
    }

    private fun navigateBack() {
        // If the country picker is not in the back stack, there is no screen to return to, so the
        // host is told through a Continue effect instead.
        if (!navigationManager.state.screens.contains(FlowScreen.CountrySelect)) {
            sendEffect(FeedbackAction.ContinueAction)
        } else {
            navigationManager.goBack()
        }
    }

    private fun confirmSelectedDocument() {
        // Continue is expected only once a document has been chosen; if it is null here,
        // requireNotNull throws IllegalArgumentException.
        val selectedDoc = requireNotNull(selectedDocument)
        // The event flags whether this confirmation is a reselection after a mismatch.
        sendEvent(analytics, StepResultFactory.instance.createDocumentTypeWithPreselection(selectedDoc, selectedDocumentType != null))
        if (selectedDocumentType == null) {
            onDocumentSelected(selectedDoc)
        } else {
            reselectDocument(selectedDoc)
        }
    }

    /**
     * After a mismatch, tells the upload manager that the document type changed from the detected
     * one to the chosen one; a matched or absent result changes nothing.
     */
    private fun recordSelectedDocument(selectedDocument: String) {
        verificationState.documentSelectionScreenState?.let { documentSelectionResult ->
            when (documentSelectionResult) {
                is DifferentDocument -> sessionServices.uploadManager.changeDocumentType(
                    documentType = selectedDocument,
                    oldDocumentType = documentSelectionResult.detectedDocumentType
                )
                DocumentMatched -> Unit
            }
        }
    }

    private fun registerDocument(documentType: String) {
        logger.log("Document selection registered: $documentType")
        // The country is passed with null and false for the other two arguments; a null result
        // means NFC is available and turns on the NFC steps.
        val nfcNotAvailableReason = getNfcNotAvailableReason.execute(
            GetNfcNotAvailableReason.Params(country, null, false)
        )
        val nfcEnabled = nfcNotAvailableReason == null
        if (nfcNotAvailableReason == null) {
            sendEvent(analytics, StepResultFactory.instance.createDefaultSession())
        } else {
            sendEvent(
                analytics, StepResultFactory.instance.createReasonPreselection(nfcNotAvailableReason)
            )
        }
        // Existing final data is passed as poaEnabled, and a final submission that is ready or
        // started marks that option as already decided or submitted.
        val isFinalSubmissionExist = startSessionData.hasFinalData()
        val isFinalSubmissionPending = startSessionData.isFinalReady() || startSessionData.isFinalStarted()

        val verificationSteps = getDocumentFlowSteps.execute(
            DocumentStepsUseCase.Args(
                documentType,
                nfcEnabled,
                poaEnabled = isFinalSubmissionExist,
                isPoaDecidedOrSubmitted = isFinalSubmissionPending,
                barcodes = null,
                excludedContexts = null,
            )
        )
        // The type change is recorded before the steps are checked, so it happens even when the
        // empty-steps error follows.
        recordSelectedDocument(documentType)

        // An empty step list cannot start a capture flow, so it is logged as a navigation error
        // and the generic error screen is shown.
        if (verificationSteps.isEmpty()) {
            errorReporter.logError(
                Throwable("Number of verifications steps are empty"),
                "DocumentPresenter#onDocumentRegistered()",
                ErrorCategory.NAVIGATION
            )
            navigationManager.showErrorType(ErrorType.GENERIC)
        } else {
            startFlow(documentType, verificationSteps)
        }
    }

    /**
     * RetryAction, and CloseAction when the country picker is not in the stack, both end in the
     * same Continue effect to the host.
     */
    override fun onAction(action: DocumentAction) {
        when (action) {
            is DocumentClickedAction -> updateSelectedDocument(action.document)
            CloseAction -> navigateBack()
            RetryAction -> sendEffect(FeedbackAction.ContinueAction)
            ContinueAction -> confirmSelectedDocument()
        }
    }

    /**
     * A null document is accepted: it clears the selection and disables the button without sending
     * any events.
     */
    private fun updateSelectedDocument(document: UiDocument?) {
        document?.let {
            sendEvent(analytics, StepResultFactory.instance.createDocumentType(it))
            sendEvent(analytics, StepResultFactory.instance.createDocumentState(it.documentType))
        }
        selectedDocument = document
        updateState(state.value.copy(buttonEnabled = document != null))
    }

    /**
     * First-visit setup. A preselected type from session start is written into shared state and
     * highlighted; with exactly one supported document, that one is highlighted and the
     * single-document texts are used. E.g. [X] with no preselection highlights X, while [X, Y]
     * with no preselection highlights nothing.
     */
    private fun showCountryDocuments(country: Country){
        val supportedDocs = country.supportedDocuments.toSortedDocuments()
        val preselectedDocument = startSessionData.preselectedDocument
        preselectedDocument?.let {
            verificationState.selectedDocument = it
        }
        sendEvent(analytics, StepResultFactory.instance.createSupportedDocumentStep(supportedDocs.toTypedArray(), preselectedDocument))
        val preselected = when {
            preselectedDocument != null -> UiDocument.fromDocumentType(preselectedDocument)
            country.supportedDocuments.size == 1 -> UiDocument.fromDocumentType(country.supportedDocuments.first())
            else -> null
        }
        val title: String
        val description: String

        if (country.supportedDocuments.size == 1) {
            title = strings.singleDocumentTitle.toString()
            description = strings.singleDocumentDescription.toString()
        } else {
            title = strings.documentSelectionTitle.toString()
            description = strings.documentSelectionDescription.toString()
        }

        updateState(
            state.value.copy(
                supportedDocs = supportedDocs,
                title = title,
                instruction = description,
                preselectedDocument = preselected,
                unsupportedDocText = null
            )
        )
    }

    /**
     * Reselection path after a mismatch: the upload manager is reset unless the chosen type equals
     * the preselected one, ignoring case, so choosing "A" when "a" was preselected keeps the
     * uploads.
     */
    private fun reselectDocument(document: UiDocument) {
        trackDocumentSelected(document.documentType)
        if (!document.documentType.equals(state.value.preselectedDocument?.documentType, ignoreCase = true)) {
            sessionServices.uploadManager.reset()
        }
        logger.log("onDocumentReselected($document)")
        verificationState.selectedDocument = document.documentType
        launchDocumentSelection(document)
    }

    /**
     * Sends nothing on a first visit, when there is no selection result. For DifferentDocument it
     * reports the preselected and detected types; for DocumentMatched it reports the session's
     * preselected type with no correct type.
     */
    private fun trackDocumentSelected(selectedDocument: String) {
        verificationState.documentSelectionScreenState?.let { state ->
            val hasDocumentMismatch: String?
            val correctDocument: String?
            when (state) {
                is DifferentDocument -> {
                    hasDocumentMismatch = state.preselectedDocumentType
                    correctDocument = state.detectedDocumentType
                }
                DocumentMatched -> {
                    hasDocumentMismatch = startSessionData.preselectedDocument
                    correctDocument = null
                }
            }
            // The page type comes from the running capture session's current step, or is null when
            // there is no session or no step.
            val pageType = verificationState.authenticationFlowSession?.currentStep?.toPageType()
            sendEvent(
                analytics, StepResultFactory.instance.createDocumentSelectionState(
                    hasDocumentMismatch,
                    correctDocument,
                    selectedDocument,
                    pageType
                )
            )
        }
    }


    /**
     * sorted uses String's natural, case-sensitive order, so uppercase codes come before lowercase
     * ones.
     */
    private fun List<String>.toSortedDocuments(): List<UiDocument> = toSet().sorted().map { documentCode ->
        UiDocument.fromDocumentType(documentCode)
    }

    /**
     * Used for exceptions thrown during the call: shows the network error screen and logs only a
     * warning.
     */
    private fun handleErrorWithMessage(throwable: Throwable, message: String) {
        navigationManager.showErrorType(ErrorType.NETWORK)
        errorReporter.logWarning(throwable, message, ErrorCategory.NETWORK)
    }

    /**
     * Used for backend errors and fatal results: shows the generic error screen and logs an error.
     */
    private fun handleSelectionFailure(throwable: Throwable) {
        logger.log("Document selection failed", throwable)
        navigationManager.showErrorType(ErrorType.GENERIC)
        errorReporter.logError(throwable, ErrorCategory.NETWORK)
    }

    private fun startFlow(documentType: String, steps: List<CaptureStep>) {
        logger.log("startFlow()")
        sendEvent(analytics, StepResultFactory.instance.getFrameStep())
        proceedToFlow(documentType, country, steps)
    }

    private fun proceedToFlow(
        documentType: String,
        selectedCountry: Country,
        steps: List<CaptureStep>
    ) {
        // A first visit initialises the session data together with the steps. A reopened picker
        // only swaps in the steps, and it finishes the current capture session when the chosen
        // type equals the detected or preselected one.
        when (verificationState.documentSelectionScreenState) {
            null -> verificationState.withStartSessionData(startSessionData, steps)
            DocumentMatched,
            is DifferentDocument -> {
                verificationState.withSteps(steps)
                if (isSameDocumentType(documentType)) {
                    verificationState.authenticationFlowSession?.finish()
                }
            }
        }
        // Document and country are written last, so openFlow sees the final choice.
        verificationState.selectedDocument = documentType
        verificationState.selectedCountry = selectedCountry
        navigationManager.openFlow()
    }

    /**
     * Case-insensitive, and only a DifferentDocument result can match; e.g. detected "A" with
     * chosen "a" gives true.
     */
    private fun isSameDocumentType(selectedDocumentType: String): Boolean {
        val documentSelectionScreenState = verificationState.documentSelectionScreenState
        return when (documentSelectionScreenState) {
            is DifferentDocument -> {
                documentSelectionScreenState.detectedDocumentType.equals(selectedDocumentType, true) ||
                        documentSelectionScreenState.preselectedDocumentType.equals(selectedDocumentType, true)
            }
            null, DocumentMatched -> {
                false
            }
        }
    }

    /**
     * Precondition: the session must already have an id; otherwise this throws
     * InvalidStateException inside the launched coroutine rather than returning an ApiResult.
     */
    private suspend fun selectDocumentRemotely(doc: String, country: String): ApiResult<EmptyResponse?> {
        val sessionId = startSessionData.idvSession?.id
            ?: throw InvalidStateException("idvSession.id cannot be null at selectDocument during an IDV flow.")
        return apiService.uploadDocuments(sessionId, DocumentRequestPayload(doc, country))
    }

    /**
     * Either type may be null; the page type is read from the current capture step, as in
     * trackDocumentSelected.
     */
    private fun trackDetectedDocument(detectedDocumentType: String?, preselectedDocumentType: String?){
        val pageType = verificationState.authenticationFlowSession?.currentStep?.toPageType()
        sendEvent(
            analytics,
            StepResultFactory.instance.createDocumentMatchState(preselectedDocumentType, detectedDocumentType, pageType)
        )
    }
}

/** The page a capture step is shown on, for the selection events. */
private fun InflowStep.toPageType(): PageType = when (photoContext) {
    PhotoContext.FACE -> PageType.portrait
    PhotoContext.DOCUMENT_AND_FACE -> PageType.document_and_face
    PhotoContext.DOCUMENT_FRONT_WITH_SIGNATURE -> PageType.passport_with_signature
    PhotoContext.DOCUMENT_BACK -> PageType.document_back
    PhotoContext.DOCUMENT_BACK_BARCODE -> PageType.barcode
    PhotoContext.DOCUMENT_NFC -> PageType.nfc
    PhotoContext.DOCUMENT_FRONT_QRCODE, PhotoContext.DOCUMENT_BACK_QRCODE -> PageType.qr_code
    PhotoContext.ADDRESS_V2, PhotoContext.ADDRESS_WITH_LIVENESS_V2 -> PageType.proof_of_address
    // DOCUMENT_FRONT is split by step: only the passport step maps to the passport page, and every
    // other front step maps to document_front.
    PhotoContext.DOCUMENT_FRONT -> if (this == InflowStep.TAKE_PHOTO_OF_PASSPORT) PageType.passport else PageType.document_front
}
