/*
 * Builds the event objects that the flow's screens report. Most methods return a fixed, shared
 * event object. Others wrap their arguments in an event's create function. The getDocumentStepFor
 * methods resolve an InflowStep to a CaptureType through CaptureTypeResolver and pick an event
 * from it, returning null where a capture type has no such event. Millisecond arguments become
 * whole seconds before they reach an event. Feature flags enter events in two ways: as FeatureFlag
 * values read at call time, or, for the client-start event, as an experiment list built by
 * createFeatureFlags. The object has no fields, so its methods can be called in any order.
 */
package com.garsavex.sdk.internal

/**
 * Factory for creating flow events
 */
internal object StepResultFactory {

    /**
     * Returns the object itself, so code that reads instance and code that names StepResultFactory
     * directly reach the same singleton.
     */
    val instance get() = this

    @JvmStatic
    fun getFaceCaptureStep() = CameraStarted

    @JvmStatic
    fun getLivenessStep() = MultiplePersonsFeedback

    @JvmStatic
    fun getSelfieStep() = InflowFeedbackNoPersonEvent

    fun getDeviceInfoStep(): IntroScreenStartButtonClicked {
        return IntroScreenStartButtonClicked
    }

    fun getDocumentUploadStep(): WaitingDecisionScreenShown {
        return WaitingDecisionScreenShown
    }

    fun getConsentStep(): WaitingDecisionTimeout {
        return WaitingDecisionTimeout
    }

    /**
     * Unlike most getters here, this builds a new FaceDetectManualFallback on each call instead of
     * returning a shared object.
     */
    fun createEmptyRequest(): FaceDetectManualFallback = FaceDetectManualFallback()

    /**
     * Reports the NFC step as enabled and passes no reason. createReasonPreselection builds the
     * same event type with false and an optional reason.
     */
    fun createDefaultSession(): NfcStepEnabled = NfcStepEnabled.create(true)

    fun getLoadingStep(): NfcMrzReviewScreenShownEvent {
        return NfcMrzReviewScreenShownEvent
    }

    fun getErrorStep(): NfcMrzSkip {
        return NfcMrzSkip
    }

    fun getRetryStep(): NfcScanStarted {
        return NfcScanStarted
    }

    fun getTimeoutStep(): NfcScanTimeoutEvent {
        return NfcScanTimeoutEvent
    }

    fun getCompletionStep(): NfcScreenShown {
        return NfcScreenShown
    }

    fun getReviewStep(): QrErrorSkipEvent {
        return QrErrorSkipEvent
    }

    fun getSubmitStep(): ResubmissionFeedbackContinueClicked {
        return ResubmissionFeedbackContinueClicked
    }

    fun getDecisionStep(): SessionStarted {
        return SessionStarted
    }

    fun getResultStep(): SessionSubmittedState {
        return SessionSubmittedState
    }

    fun getRejectStep(): VideoStartedEvent {
        return VideoStartedEvent
    }

    /**
     * Pairs the client-start event with the experiment list from createFeatureFlags. A null
     * featureFlags still yields the event, only with an empty experiment list.
     */
    fun createImplementationConfig(
        implementationType: ClientStartedEvent.ImplementationType,
        sdkVersion: String,
        featureFlags: FeatureFlags?
    ): EventWithExperiments {
        return EventWithExperiments(
            ClientStartedEvent.create(implementationType, sdkVersion),
            createFeatureFlags(featureFlags)
        )
    }

    /**
     * Time and orientation pass unchanged to QrScanned; unlike the waiting-room and NFC builders,
     * no unit conversion happens here or in createOrientationTime.
     */
    fun createTimerState(time: Long, orientation: DeviceOrientation): QrScanned {
        return QrScanned.create(time, orientation)
    }

    /**
     * Both durations go from milliseconds to whole seconds by dividing by 1000.0 and truncating
     * toward zero: 2500 ms gives 2, 999 ms gives 0, and -1500 ms gives -1. createTimeStepInfo,
     * createRemainingTime and the waiting-room delay builders convert the same way.
     */
    fun createElapsedTime(timeElapsedMs: Long, timeSinceStepStartMs: Long): NfcPhotoDownloadedEvent {
        return NfcPhotoDownloadedEvent.create(
            (timeElapsedMs / 1000.0).toLong(),
            (timeSinceStepStartMs / 1000.0).toLong()
        )
    }

    fun createCountrySelection(geoIpCountry: String?, selectedCountry: String): CountrySelectDropdownItemChosenEvent {
        return CountrySelectDropdownItemChosenEvent.create(geoIpCountry, selectedCountry)
    }

    /**
     * Maps a step to the event its instructions screen sends on continue. QR code and
     * proof-of-address steps get null, which callers must handle. The when has no else branch, so
     * every CaptureType must appear here or compilation fails; the same holds for each
     * getDocumentStepFor method.
     */
    fun getDocumentStepForBarcode(step: InflowStep): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.QR_CODE, CaptureType.POA -> null
            CaptureType.DOCUMENT_FRONT -> DocumentFrontInstructionsScreenContinue
            CaptureType.DOCUMENT_BACK -> DocumentBackInstructionsContinueEvent
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceInstructionsContinue
            CaptureType.PASSPORT -> PassportInstructionsScreenContinue
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureContinueClickedEvent
            CaptureType.PORTRAIT -> PortraitInstructionsContinue
            CaptureType.BARCODE -> BarcodeInstructionsContinueClicked
            CaptureType.NFC -> NfcInstructionsScreenContinue
        }
    }

    /**
     * This is the only step lookup that returns an event for every capture type. Most branches
     * build a fresh event through create(), while barcode and NFC reuse fixed objects. NFC yields
     * NfcScreenShown, the same object that getCompletionStep returns.
     */
    fun getDocumentStepForScan(step: InflowStep): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.QR_CODE -> QrScanScreenShown.create()
            CaptureType.DOCUMENT_FRONT -> DocumentFrontScreenShownEvent.create()
            CaptureType.DOCUMENT_BACK -> DocumentBackScreenShownEvent.create()
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceScreenShown.create()
            CaptureType.PASSPORT -> PassportScreenShown.create()
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureScreenShown.create()
            CaptureType.PORTRAIT -> PortraitScreenShown.create()
            CaptureType.POA -> PoaScreenShown.create()
            CaptureType.BARCODE -> BarcodeScanScreenShownEvent
            CaptureType.NFC -> NfcScreenShown
        }
    }

    fun getWarningStep(): OtpResendEvent {
        return OtpResendEvent
    }

    fun getInfoStep(): OtpScreenShown {
        return OtpScreenShown
    }

    fun getHintStep(): OtpSubmitClickEvent {
        return OtpSubmitClickEvent
    }

    fun getTipStep(): OtpTimeoutError {
        return OtpTimeoutError
    }

    fun createErrorStatusFromError(): BarcodeScanFailed {
        // Both barcode failure builders produce BarcodeScanFailed and differ only in the
        // FailureReason whose reason they pass: ERROR here and TIMEOUT in createTimeoutStatus.
        return BarcodeScanFailed.create(FailureReason.ERROR.reason)
    }

    fun createTimeoutStatus(): BarcodeScanFailed {
        return BarcodeScanFailed.create(FailureReason.TIMEOUT.reason)
    }

    fun getBarcodeStep(): BarcodeScanScreenShownEvent {
        return BarcodeScanScreenShownEvent
    }

    fun getUploadStep(): CameraPermissionDenied {
        return CameraPermissionDenied
    }

    /**
     * Wraps a default-constructed SdkDeviceInfo, so the payload carries whatever that constructor
     * fills in, not values from the caller.
     */
    fun createDefaultConfig(): DeviceInfoReceived {
        return DeviceInfoReceived(
            DeviceInfoReceivedPayload(
                SdkDeviceInfo()
            )
        )
    }

    fun getCameraStep(): ErrorScreenExitClickedEvent {
        return ErrorScreenExitClickedEvent
    }

    fun getFlashStep(): ErrorScreenTryAgainClickedEvent {
        return ErrorScreenTryAgainClickedEvent
    }

    fun getPermissionStep(): CameraFaceIlluminatedEvent {
        return CameraFaceIlluminatedEvent
    }

    fun getQualityStep(): FinishedScreenShownEvent {
        return FinishedScreenShownEvent
    }

    fun getFrameStep(): FlowStartedEvent {
        return FlowStartedEvent
    }

    fun getPortraitStep(): QuitSessionCancelledEvent {
        return QuitSessionCancelledEvent
    }

    fun getSelfieCheckStep(): QuitSessionConfirmed {
        return QuitSessionConfirmed
    }

    fun getDocumentCheckStep(): QuitSessionButtonClickedEvent {
        return QuitSessionButtonClickedEvent
    }

    /**
     * A single elapsed time in milliseconds becomes whole seconds by truncation; for example,
     * 61999 ms becomes 61.
     */
    fun createDelayedTime(timeElapsedInMillis: Long): WaitingDecisionContinueClicked {
        return WaitingDecisionContinueClicked.create(
            (timeElapsedInMillis / 1000.0).toLong()
        )
    }

    /**
     * Returns the event for an instructions screen being shown. The null cases match
     * getDocumentStepForBarcode (QR code and proof of address), with shown events in place of
     * continue events.
     */
    fun getDocumentStepForBack(step: InflowStep): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.QR_CODE, CaptureType.POA -> null
            CaptureType.DOCUMENT_FRONT -> DocumentFrontInstructionsScreenShownEvent
            CaptureType.DOCUMENT_BACK -> DocumentBackInstructionsScreenShown
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceInstructionsScreenShownEvent
            CaptureType.PASSPORT -> PassportInstructionsScreenShown
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureContextScreenShown
            CaptureType.PORTRAIT -> PortraitInstructionsScreenShownEvent
            CaptureType.BARCODE -> BarcodeInstructionsScreenShownEvent
            CaptureType.NFC -> NfcInstructionsScreenShownEvent
        }
    }

    /**
     * createDelayForDocument and createDelayForSelfie build the same WaitingRoomReadyTimeoutExit
     * event with the same seconds conversion, so both give identical output for the same delay.
     */
    fun createDelayForDocument(delay: Long): WaitingRoomReadyTimeoutExit {
        return WaitingRoomReadyTimeoutExit.create((delay / 1000.0).toLong())
    }

    /**
     * The two arguments go to create in the reverse of this method's parameter order: geoIpCountry
     * first, then isPreSelected.
     */
    fun createPreselectedCountry(isPreSelected: Boolean, geoIpCountry: String?): PageCountrySelectScreenShown {
        return PageCountrySelectScreenShown.create(geoIpCountry, isPreSelected)
    }

    fun createMessage(message: String): NfcScanFailed {
        return NfcScanFailed.create(message)
    }

    /**
     * Picks the try-again event of a capture's feedback screen. NFC and proof of address return
     * null here, whereas the instructions lookups return null for QR code instead of NFC.
     */
    fun getDocumentStepForFront(step: InflowStep): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.NFC, CaptureType.POA -> null
            CaptureType.QR_CODE -> QrCodeFeedbackTryAgain
            CaptureType.DOCUMENT_FRONT -> DocumentFrontFeedbackTryAgain
            CaptureType.DOCUMENT_BACK -> DocumentBackFeedbackTryAgainEvent
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceFeedbackTryAgain
            CaptureType.PASSPORT -> PassportFeedbackTryAgain
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureFeedbackTryAgainClickedEvent
            CaptureType.PORTRAIT -> PortraitFeedbackTryAgain
            CaptureType.BARCODE -> BarcodeFeedbackTryAgain
        }
    }

    fun createDelayForCapture(delay: Long): WaitingRoomReadyShown {
        return WaitingRoomReadyShown.create((delay / 1000.0).toLong())
    }

    fun createCountryConfirmation(
        isPreSelected: Boolean,
        geoIpCountry: String?,
        preSelectedCountry: String?,
        selectedCountry: String
    ): CountrySelected {
        // create receives selectedCountry before preSelectedCountry, which differs from the
        // parameter order, so both signatures must be kept in step.
        return CountrySelected.create(geoIpCountry, selectedCountry, preSelectedCountry, isPreSelected)
    }

    fun createTimeStepInfo(timeElapsedMs: Long, timeSinceStepStartMs: Long): NfcDataDownloaded {
        return NfcDataDownloaded.create(
            (timeElapsedMs / 1000.0).toLong(),
            (timeSinceStepStartMs / 1000.0).toLong()
        )
    }

    /**
     * Returns the event for a feedback screen being shown. The null cases are the same as in
     * getDocumentStepForFront.
     */
    fun getDocumentStepForPassport(step: InflowStep): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.NFC, CaptureType.POA -> null
            CaptureType.QR_CODE -> QrCodeFeedbackScreenShownEvent
            CaptureType.DOCUMENT_FRONT -> DocumentFrontFeedbackShownEvent
            CaptureType.DOCUMENT_BACK -> DocumentBackFeedbackScreenShown
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceFeedbackScreenShownEvent
            CaptureType.PASSPORT -> PassportFeedbackScreenShown
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureFeedbackScreenShown
            CaptureType.PORTRAIT -> PortraitFeedbackScreenShownEvent
            CaptureType.BARCODE -> BarcodeFeedbackScreenShown
        }
    }

    fun createDelayedTimeStep(delay: Long): WaitingRoomReadyTimeout {
        return WaitingRoomReadyTimeout.create((delay / 1000.0).toLong())
    }

    /** The Aadhaar consent's answer (ConsentPresenter): approved, or declined. */
    fun createDefaultCountryOption() = ConsentScreenApprovePressed.create(FeatureFlag.FEATURE_2FA.getValue())

    /**
     * Reads FEATURE_2FA's value each time it is called, so the cancel event reflects the flag as
     * it stands at that moment. createDefaultDeclinedState builds the same event.
     */
    fun createDefaultDocumentOption() = ConsentScreenCancelPressed.create(FeatureFlag.FEATURE_2FA.getValue())

    /** The intro shown (PoaPresenter): the geo-IP country and the session's preselected document. */
    fun introShown(geoipCountry: String?, idvSession: VerificationSession?, poaSession: VerificationSession?): IntroScreenShown {
        // The ID verification's document wins. The proof-of-address document is used only when
        // idvSession is null. When both are null, the country is null and the document type is
        // mapped from null.
        val document = (idvSession ?: poaSession)?.document
        return IntroScreenShown.create(geoipCountry, document?.country, DocumentTypeMapper.toDocumentType(document?.type))
    }

    fun createDefaultCountryState(): ConsentScreenShownEvent {
        return ConsentScreenShownEvent.create(
            FeatureFlag.FEATURE_2FA.getValue()
        )
    }

    /**
     * This overload reads FEATURE_ILLINOIS_AND_TEXAS and adds the geo-IP country and state, while
     * createDefaultCountryState reads only FEATURE_2FA.
     */
    fun createStateForCountry(geoIpCountry: String?, geoIpState: String?): ConsentScreenShownEvent {
        return ConsentScreenShownEvent.create(
            FeatureFlag.FEATURE_ILLINOIS_AND_TEXAS.getValue(),
            geoIpCountry,
            geoIpState
        )
    }

    fun getAgreementStep(): DocNumInputContinueButtonPressed {
        return DocNumInputContinueButtonPressed
    }

    fun getSecondaryStep(): DocNumberInputScreenShown {
        return DocNumberInputScreenShown
    }

    fun getHelpStep(): OtpMismatchError {
        return OtpMismatchError
    }

    fun createDelayForStep(delay: Long): WaitingRoomReadyTimeoutRetry {
        return WaitingRoomReadyTimeoutRetry.create((delay / 1000.0).toLong())
    }

    /**
     * Takes the estimate already in seconds and the queue length as given. Unlike the waiting-room
     * delay builders, it divides nothing.
     */
    fun createQueueEstimate(estimatedTimeSeconds: Long, queueLength: Long): WaitingRoomQueueShown {
        return WaitingRoomQueueShown.create(estimatedTimeSeconds, queueLength)
    }

    fun createRemainingTime(timeElapsedMs: Long, timeSinceStepStartMs: Long): NfcTagConnectedEvent {
        return NfcTagConnectedEvent.create(
            (timeElapsedMs / 1000.0).toLong(),
            (timeSinceStepStartMs / 1000.0).toLong()
        )
    }

    fun createDelayForSelfie(delay: Long): WaitingRoomReadyTimeoutExit {
        return WaitingRoomReadyTimeoutExit.create((delay / 1000.0).toLong())
    }

    fun createDelayInSeconds(delay: Long): WaitingRoomSessionStarted {
        return WaitingRoomSessionStarted.create((delay / 1000.0).toLong())
    }

    fun createOrientationTime(time: Long, orientation: DeviceOrientation): QrScanStarted {
        return QrScanStarted.create(time, orientation)
    }

    fun createDocumentSideState(
        orientation: DeviceOrientation?,
        documentSide: QrScanScreenShown.DocumentSide?
    ): QrScanScreenShown {
        return QrScanScreenShown.create(orientation, documentSide)
    }

    fun createReasonState(reason: QrScanFailed.QrScanFailureReason?, orientation: DeviceOrientation): QrScanFailed {
        return QrScanFailed.create(reason, orientation)
    }

    fun createDocumentMatchState(oldType: String?, detectedType: String?, context: PageType?): ChangeDocumentScreenShown {
        // A null context skips CaptureTypeResolver and passes a null capture type. The old type
        // and the detected type each go through DocumentTypeMapper separately.
        return ChangeDocumentScreenShown.create(
            DocumentTypeMapper.toDocumentType(oldType),
            DocumentTypeMapper.toDocumentType(detectedType),
            context?.let { CaptureTypeResolver.resolve(it) }
        )
    }

    /**
     * Returns the feedback continue event. The null cases are the same as in
     * getDocumentStepForFront.
     */
    fun getDocumentStepForUpload(step: InflowStep): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.NFC, CaptureType.POA -> null
            CaptureType.QR_CODE -> QrCodeFeedbackContinue
            CaptureType.DOCUMENT_FRONT -> DocumentFrontFeedbackContinueEvent
            CaptureType.DOCUMENT_BACK -> DocumentBackFeedbackContinue
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceFeedbackContinueEvent
            CaptureType.PASSPORT -> PassportFeedbackContinue
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureFeedbackContinueClicked
            CaptureType.PORTRAIT -> PortraitFeedbackContinueEvent
            CaptureType.BARCODE -> BarcodeFeedbackContinue
        }
    }

    fun createDocumentTypeWithPreselection(document: UiDocument, isPreSelected: Boolean): DocumentSelected {
        return DocumentSelected.create(
            DocumentTypeMapper.toDocumentType(document.documentType),
            isPreSelected
        )
    }

    /**
     * Returns the take-picture event. Barcode, QR code and NFC have none and return null. Only the
     * portrait branch uses autoCaptured; every other branch ignores it.
     */
    @JvmStatic
    fun getDocumentStepForCapture(step: InflowStep, autoCaptured: Boolean): BaseEvent? {
        return when (CaptureTypeResolver.resolve(step)) {
            CaptureType.BARCODE, CaptureType.QR_CODE, CaptureType.NFC -> null
            CaptureType.DOCUMENT_FRONT -> DocumentFrontTakePictureClicked
            CaptureType.DOCUMENT_BACK -> DocumentBackScreenTakePictureClickedEvent
            CaptureType.DOCUMENT_AND_FACE -> DocumentAndFaceScreenTakePictureClicked
            CaptureType.PASSPORT -> PassportPhotoClickedEvent
            CaptureType.PASSPORT_WITH_SIGNATURE -> PassportSignatureTakePictureClickedEvent
            CaptureType.PORTRAIT -> PortraitScreenTakePictureClicked.create(autoCaptured)
            CaptureType.POA -> PoaScreenTakePictureClicked
        }
    }

    /**
     * Sends the status's name, so a null status gives a null value.
     */
    fun createStatusState(status: VerificationStatus?): DecisionReceived {
        return DecisionReceived.create(status?.name)
    }

    /**
     * reason?.reason means a null UnsupportedReason still produces the disabled event, just with a
     * null reason.
     */
    fun createReasonPreselection(reason: UnsupportedReason?): NfcStepEnabled {
        return NfcStepEnabled.create(false, reason?.reason)
    }

    fun createDocumentState(document: String?): ChangeDocumentFromListChosenEvent {
        return ChangeDocumentFromListChosenEvent.create(DocumentTypeMapper.toDocumentType(document))
    }

    fun createCountryState(geoIpCountry: String?, geoIpState: String?): ConsentScreenApprovePressed {
        return ConsentScreenApprovePressed.create(
            FeatureFlag.FEATURE_ILLINOIS_AND_TEXAS.getValue(),
            geoIpCountry,
            geoIpState
        )
    }

    fun createDefaultDocumentState(geoIpCountry: String?, geoIpState: String?): ConsentScreenCancelPressed {
        return ConsentScreenCancelPressed.create(
            FeatureFlag.FEATURE_ILLINOIS_AND_TEXAS.getValue(),
            geoIpCountry,
            geoIpState
        )
    }

    fun createErrorStatus(error: String?, status: Long?): WaitingRoomError {
        return WaitingRoomError.create(error, status)
    }

    fun createDocumentPreselection(geoIpCountry: String?, preselectedCountry: String?, preselectedDocument: String?): IntroScreenShown {
        return IntroScreenShown.create(
            geoIpCountry,
            preselectedCountry,
            DocumentTypeMapper.toDocumentType(preselectedDocument)
        )
    }

    fun createLanguageSelection(languageCode: String, preselectedType: LanguageAssignedEvent.PreselectedType?): LanguageAssignedEvent {
        // uppercase() uses the invariant locale, so "en" becomes "EN" whatever the device language
        // is.
        val upperCaseCode = languageCode.uppercase()
        return LanguageAssignedEvent.create(upperCaseCode, preselectedType = preselectedType)
    }

    fun createTimeState(time: Long): BarcodeScanStarted {
        // The barcode scan events are built directly from their payload classes instead of through
        // a create function.
        return BarcodeScanStarted(
            BarcodeScanStartedPayload(time)
        )
    }

    fun createTimeProgress(time: Long, processingTime: Long): BarcodeScanned {
        return BarcodeScanned(
            BarcodeScannedPayload(time, processingTime)
        )
    }

    /**
     * The parameters come in the order attempts, then time, but BarcodeAccepted receives time
     * first and attempts second.
     */
    fun createAttemptState(attempts: Int, time: Long): BarcodeAcceptedEvent {
        return BarcodeAcceptedEvent(
            BarcodeAccepted(time, attempts)
        )
    }

    fun createScanAttemptState(scanAttempts: Int, timeSince: Long, orientation: DeviceOrientation): QrAcceptedEvent {
        // scanAttempts is widened from Int to Long for the event, while the time and orientation
        // pass through unchanged.
        return QrAcceptedEvent.create(scanAttempts.toLong(), timeSince, orientation)
    }

    fun createDocumentSelectionState(
        oldType: String?,
        detectedType: String?,
        selectedType: String?,
        context: PageType?
    ): DocumentChanged {
        // Works like createDocumentMatchState with the chosen type added. Each of the three types
        // is mapped separately, and a null context gives a null capture type.
        return DocumentChanged.create(
            DocumentTypeMapper.toDocumentType(oldType),
            DocumentTypeMapper.toDocumentType(detectedType),
            DocumentTypeMapper.toDocumentType(selectedType),
            context?.let { CaptureTypeResolver.resolve(it) }
        )
    }

    /**
     * Gives the same output as createDefaultCountryOption: an approve event carrying FEATURE_2FA's
     * current value.
     */
    fun createDefaultAcceptedState(): ConsentScreenApprovePressed {
        return ConsentScreenApprovePressed.create(FeatureFlag.FEATURE_2FA.getValue())
    }

    fun createDefaultDeclinedState(): ConsentScreenCancelPressed {
        return ConsentScreenCancelPressed.create(FeatureFlag.FEATURE_2FA.getValue())
    }

    fun createErrorResult(errorType: Int): BaseEvent {
        // ErrorInfo.create turns the integer error type into a category and a code. The screen
        // event carries the category's code and the error's own code.
        val errorInfo = ErrorInfo.create(errorType)
        return ErrorScreenShown(
            ErrorScreenShownPayload(
                errorInfo.category.code,
                errorInfo.code
            )
        )
    }

    fun createDocumentType(document: UiDocument): DocumentFromListChosen {
        return DocumentFromListChosen.create(DocumentTypeMapper.toDocumentType(document.documentType))
    }

    fun createReasonCodeState(reasonCode: Int?, isFromDecision: Boolean): ResubmissionFeedbackScreenShown {
        // The reason code is sent as its decimal string, so 42 becomes "42", and a null code stays
        // null.
        return ResubmissionFeedbackScreenShown.create(reasonCode?.toString(), isFromDecision)
    }

    // Only the known experiment keys are reported, and only when flags are available
    private fun createFeatureFlags(featureFlags: FeatureFlags?): List<Experiment> {
        // A new list is built on each call. With null flags, it is returned empty.
        val experiments = mutableListOf<Experiment>()
        if (featureFlags != null) {
            // Output order follows keys (FeatureFlagKeys.kt). Any other key is skipped, and a key
            // listed twice would be added twice.
            keys.forEach { key ->
                when (key) {
                    "nfc_enabled" -> {
                        experiments.add(Experiment(key, featureFlags.isNfcEnabled))
                    }
                    "selfie_image_flash_temp_android" -> {
                        experiments.add(Experiment(key, featureFlags.selfieImageFlashTemp))
                    }
                }
            }
        }
        return experiments
    }

    fun createSupportedDocumentStep(
        supportedDocs: Array<UiDocument>,
        preselectedValue: String?
    ): BaseEvent {
        // mapNotNull drops every document whose type DocumentTypeMapper maps to null, but the
        // single-document flag counts supportedDocs before that filtering. Three documents of
        // which two map give two types and false. One document that does not map gives an empty
        // list and true.
        val docs = supportedDocs.mapNotNull { DocumentTypeMapper.toDocumentType(it.documentType) }
        return DocumentSelectScreenShownEvent.create(
            docs,
            supportedDocs.size == 1,
            DocumentTypeMapper.toDocumentType(preselectedValue)
        )
    }
}
