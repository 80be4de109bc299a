/*
 * Declares all the text the SDK shows: capture titles and tips, consent, errors, NFC reading,
 * queue, Aadhaar entry, proof of address and upload results. Each is a CharSequence property or
 * function. A non-null return means the slot always has text, while a nullable one (marked ?) lets
 * an implementation leave it empty. All nine members that take a String argument except
 * consentLinkText also return nullable text. StatusTextBuilder builds its status line from the
 * leading-step, selfie and closing members, so that line depends both on feature flags and on what
 * an implementation returns here.
 */
package com.garsavex.sdk.internal

/**
 * Source of every user-facing string. Members returning a non-null CharSequence include
 * leadingStepText, selfieText, selfieVariantText, customClosingText, closingText and
 * standaloneClosingText, which StatusTextBuilder adds to a list of non-null CharSequence without a
 * check. Making any of them nullable breaks that builder at compile time.
 */
interface LocalizedStrings {
    /**
     * A nullable getter may return null for its slot, so every caller needs its own fallback or
     * must skip the text.
     */
    val closeButtonDescription: CharSequence

    /**
     * StatusTextBuilder uses this instead of selfieText only when isSelfieEnabled and
     * isSelfieVariantEnabled are both true. It then goes second in the line, after any leading
     * step. For example, with selfie and variant on, no leading step and no custom closing, the
     * result is "<variant> <closing>".
     */
    fun selfieVariantText(): CharSequence

    /**
     * Members declared as properties are read without parentheses from Kotlin. An implementation
     * may still compute them on each read, so callers should not assume the same instance comes
     * back twice.
     */
    val consentDeclineButton: CharSequence

    val consentAgreeButton: CharSequence

    val consentItem1: CharSequence

    val consentItem2: CharSequence

    val consentHeading: CharSequence

    val consentMessage: CharSequence

    val consentItem3: CharSequence

    val consentTitle: CharSequence

    val allowAccessButton: CharSequence

    /**
     * The autocapture selfie description and manual texts are nullable, but their title is not. A
     * screen can always show the title and must decide for itself what to do when either of the
     * other two is missing.
     */
    fun autocaptureSelfieDescription(): CharSequence?

    fun uploadCompleteTitle(): CharSequence

    fun autocaptureSelfieManual(): CharSequence?

    fun autocaptureSelfieTitle(): CharSequence

    fun bankStatementTitle(): CharSequence

    fun nfcUseDifferentDocumentButton(): CharSequence

    fun nfcContinueButton(): CharSequence

    fun nfcCancelButton(): CharSequence

    fun driversLicenseTip(): CharSequence

    fun portraitWithDriversLicenseTip(): CharSequence

    fun idCardTip(): CharSequence

    fun portraitWithIdCardTip(): CharSequence

    fun unknownDocumentText(): CharSequence

    fun passportTip(): CharSequence

    fun portraitWithPassportTip(): CharSequence

    fun residencePermitTip(): CharSequence

    fun portraitWithResidencePermitTip(): CharSequence

    fun portraitTip(): CharSequence

    fun cameraSelfieNoteFlash(): CharSequence?

    val textG: CharSequence

    fun portraitTitle(): CharSequence

    fun driversLicenseBackTitle(): CharSequence

    fun driversLicenseFrontTitle(): CharSequence

    fun portraitWithDriversLicenseTitle(): CharSequence

    fun idCardBackTitle(): CharSequence

    fun idCardFrontTitle(): CharSequence

    fun portraitWithIdCardTitle(): CharSequence

    /**
     * Non-null like textH1, unlike the surrounding textH members, so callers can use it without a
     * null check.
     */
    fun unknownDocumentTitle(): CharSequence

    fun passportTitle(): CharSequence

    fun portraitWithPassportTitle(): CharSequence

    fun passportSignatureTitle(): CharSequence

    fun residencePermitBackTitle(): CharSequence

    fun residencePermitFrontTitle(): CharSequence

    fun portraitWithResidencePermitTitle(): CharSequence

    val errorCancelButton: CharSequence

    /**
     * Nullable, so a face-detection message may have no text at all. A caller that must show
     * feedback needs its own fallback.
     */
    fun cantDetectFace(): CharSequence?

    fun closeButtonText(): CharSequence

    val documentMatchedDescription: CharSequence

    fun documentSelectDefaultTitle(): CharSequence

    /**
     * Added first, and only when isLeadingStepEnabled is true. Its presence alone makes the
     * builder pick closingText rather than standaloneClosingText when no custom closing is set.
     */
    fun leadingStepText(): CharSequence

    val documentMatchedTitle: CharSequence

    fun documentSelectDefaultInstruction(): CharSequence

    fun documentSelectInstruction(): CharSequence

    fun documentSelectTitle(): CharSequence

    fun docTosText(): CharSequence?

    fun docTos2Hybrid(): CharSequence?

    fun docTos2PpAlone(): CharSequence?

    fun docTos2PpCifas(): CharSequence?

    fun docTos2PpCombo(): CharSequence?

    fun docTos2RobotVideoMandatory(): CharSequence?

    fun docTos2RobotVideoOptional(): CharSequence?

    fun driversLicense(): CharSequence?

    fun driversLicenseLabel(): CharSequence

    /**
     * Most error screens get a title and description pair, all non-null, so an error view can fill
     * both slots without fallbacks.
     */
    val cameraAccessErrorDescription: CharSequence

    val cameraAccessErrorTitle: CharSequence

    val nfcDisabledDescription: CharSequence

    val nfcDisabledTitle: CharSequence

    val nfcNotAvailableDescription: CharSequence

    val nfcNotAvailableTitle: CharSequence

    val networkErrorDescription: CharSequence

    val networkErrorTitle: CharSequence

    val recordAudioErrorDescription: CharSequence

    val microphoneErrorDescription: CharSequence

    val microphoneErrorTitle: CharSequence

    val recordAudioErrorTitle: CharSequence

    val documentNfcErrorDescription: CharSequence

    val documentNfcErrorTitle: CharSequence

    val sessionErrorDescription: CharSequence

    val sessionErrorTitle: CharSequence

    val setupErrorDescription: CharSequence

    val setupErrorTitle: CharSequence

    val uploadingFailedDescription: CharSequence

    val uploadingFailedTitle: CharSequence

    val unsupportedSdkVersionDescription: CharSequence

    val unsupportedSdkVersionTitle: CharSequence

    val cameraStartErrorTitle: CharSequence

    fun uploadCompleteButton(): CharSequence

    fun uploadFinishedDescription(): CharSequence

    fun newFlowUploadFinishedDescription(): CharSequence

    fun uploadFinishedTitle(): CharSequence

    fun handoverCta(): CharSequence?

    fun handoverNextCamera(): CharSequence?

    fun handoverNextGuide(): CharSequence?

    fun handoverNextStepAll(): CharSequence?

    val consentLinkLabel: CharSequence

    val singleDocumentTitle: CharSequence

    fun introTitle(): CharSequence

    fun driversLicenseBackAfterBarcodeTitle(): CharSequence

    fun hintDriversLicenseBackTitle(): CharSequence?

    fun hintIdCardBack(): CharSequence?

    fun hintResidencePermitBack(): CharSequence?

    fun documentSelectedInstruction(): CharSequence

    fun documentSelectedTitle(): CharSequence

    /**
     * The bare document name may be null, while idCardLabel right below is non-null. The same
     * split holds for driversLicense, passport and residencePermit and their labels, so a caller
     * that needs guaranteed text can fall back to the label.
     */
    fun idCard(): CharSequence?

    fun idCardLabel(): CharSequence

    /**
     * These twelve subtitles are named by pairs of the four document types, and
     * genericDocumentSubtitle completes the set. All are non-null, so a selector can show any of
     * them without a null check.
     */
    fun idCardDriversLicenseSubtitle(): CharSequence

    fun passportDriversLicenseSubtitle(): CharSequence

    fun residencePermitDriversLicenseSubtitle(): CharSequence

    fun driversLicenseIdCardSubtitle(): CharSequence

    fun passportIdCardSubtitle(): CharSequence

    fun residencePermitIdCardSubtitle(): CharSequence

    fun genericDocumentSubtitle(): CharSequence

    val documentSelectionDescription: CharSequence

    fun driversLicensePassportSubtitle(): CharSequence

    fun idCardPassportSubtitle(): CharSequence

    fun residencePermitPassportSubtitle(): CharSequence

    fun driversLicenseResidencePermitSubtitle(): CharSequence

    fun idCardResidencePermitSubtitle(): CharSequence

    fun passportResidencePermitSubtitle(): CharSequence

    fun inflowMultipleFaces(): CharSequence?

    fun customClosingText(): CharSequence

    fun preselectedDriversLicenseTitle(): CharSequence

    fun preselectedIdCardTitle(): CharSequence

    fun genericDocumentTitle(): CharSequence

    val documentSelectionTitle: CharSequence

    fun preselectedPassportTitle(): CharSequence

    fun preselectedResidencePermitTitle(): CharSequence

    val singleDocumentDescription: CharSequence

    fun introDescriptionDocOnly(): CharSequence?

    fun introDescriptionSelfieOnly(): CharSequence

    /**
     * Each lookup member takes a key and may return null for any key, so a caller must handle a
     * missing result.
     */
    fun consentLinkText(arg1: String): CharSequence

    fun invoiceTitle(): CharSequence

    val dialogPositiveButton: CharSequence

    val dialogMessage: CharSequence

    val dialogTitle: CharSequence

    fun nfcBiometricCardButtonNo(): CharSequence?

    fun nfcBiometricCardButtonYes(): CharSequence?

    fun countrySelectUnsupportedTitle(arg1: String): CharSequence?

    fun nfcBiometricCardDescription(): CharSequence

    fun nfcBiometricCardTitle(): CharSequence?

    fun nfcFailedDescription(): CharSequence

    fun nfcFailedTitle(): CharSequence

    fun canNumberInfoOkButton(): CharSequence

    fun canNumberInfoDescription(): CharSequence

    /**
     * The caller passes a String and must handle a null result. Nothing here fixes how the
     * argument appears in the returned text.
     */
    fun docTosRobotVideoMandatory(arg1: String): CharSequence?

    fun canNumberInfoNote(): CharSequence

    fun canNumberInfoTitle(): CharSequence

    fun nfcCanInputDescription(): CharSequence?

    fun nfcCanInputHint(): CharSequence?

    fun nfcCanInputLabel(): CharSequence

    /**
     * Non-null, unlike the CAN input's description and hint.
     */
    fun nfcCanInputTitle(): CharSequence

    fun docTosRobotVideoOptional(arg1: String): CharSequence?

    fun nfcDataEntryBirthdate(): CharSequence?

    fun nfcInstructionsPassportButton(): CharSequence

    val documentNfcErrorRetryButton: CharSequence

    /**
     * Chosen when hasCustomClosingText is false and the leading step or selfie step already added
     * a part. For example, with only the leading step, the line is "<leading> <closing>", joined
     * by one space.
     */
    fun closingText(): CharSequence

    fun nfcDataEntryMissingDescription(): CharSequence?

    fun nfcDataEntryMissingTitle(): CharSequence

    fun docTos2Pp(arg1: String): CharSequence?

    fun nfcDataEntryPassportExpire(): CharSequence?

    fun nfcDataEntryPassportNumber(): CharSequence?

    fun nfcDataEntryTitle(): CharSequence?

    fun nfcInstructionsPassportDescription(): CharSequence

    fun nfcInstructionsOpenPassportDescription(): CharSequence

    fun nfcInstructionsDocumentButton(): CharSequence

    /**
     * Nullable despite taking an argument, so the queue wait screen needs a fallback when no text
     * comes back.
     */
    fun queueWaitDescriptionMin(arg1: String): CharSequence?

    fun nfcInstructionsDocumentDescription(): CharSequence

    fun nfcInstructionsDocumentTitle(): CharSequence

    fun nfcInstructionsPassportTitle(): CharSequence

    fun nfcConnectedDescriptionPassport(): CharSequence

    fun nfcConnectedTitle(): CharSequence

    fun nfcRetryButton(): CharSequence

    /**
     * Both Aadhaar OTP counters take a String and may return null, so the OTP screen must handle a
     * missing counter line.
     */
    fun scanAadhaarOtpNoCodeCounter(arg1: String): CharSequence?

    fun nfcConnectionLostDescription(): CharSequence

    fun nfcConnectionLostTitle(): CharSequence

    fun nfcConnectedDescriptionDocument(): CharSequence

    fun nfcDoneDescriptionDocument(): CharSequence

    /**
     * Chosen when hasCustomClosingText is false and neither the leading step nor the selfie step
     * added anything. It then becomes the whole status line, with no separator.
     */
    fun standaloneClosingText(): CharSequence

    /**
     * The NFC flow has three non-null step descriptions for each of the document and passport
     * variants. All six share the single nfcStepTitle.
     */
    fun nfcStep1DescriptionDocument(): CharSequence

    fun scanAadhaarOtpResendCounter(arg1: String): CharSequence?

    fun nfcStep2DescriptionDocument(): CharSequence

    fun nfcStep3DescriptionDocument(): CharSequence

    val photoProblemTitle: CharSequence

    fun nfcDoneDescriptionPassport(): CharSequence

    fun nfcDoneTitle(): CharSequence

    fun nfcStep1DescriptionPassport(): CharSequence

    /**
     * Nullable result, so a proof-of-address intro must cope with no description for the given
     * argument.
     */
    fun utilityIntroDescription(arg1: String): CharSequence?

    fun nfcStep2DescriptionPassport(): CharSequence

    fun nfcStep3DescriptionPassport(): CharSequence

    fun nfcStepTitle(): CharSequence

    fun passport(): CharSequence?

    fun passportLabel(): CharSequence

    val dialogNegativeButton: CharSequence

    fun nfcExitButton(): CharSequence

    /**
     * All eight argument-free queue members, from missed through waiting states, are nullable.
     * Every queue screen slot needs its own handling of null.
     */
    fun queueMissedDescription(): CharSequence?

    fun queueMissedTitle(): CharSequence?

    fun queueReadyDescription(): CharSequence?

    fun queueReadyTitle(): CharSequence?

    fun queueReadyVerifyCounter(): CharSequence?

    fun queueWaitEtaCounter(): CharSequence?

    fun queueWaitPeopleCounter(): CharSequence?

    fun queueWaitTitle(): CharSequence?

    fun qrCodeInstruction(): CharSequence

    fun residencePermit(): CharSequence?

    fun residencePermitLabel(): CharSequence

    fun defaultTitle(): CharSequence

    fun titleForNigeria(): CharSequence

    fun qrCodeInstructionText(): CharSequence

    /**
     * Unlike the Aadhaar number and OTP input texts, which are all nullable, the Aadhaar error
     * retry button, title and description are non-null.
     */
    val aadhaarErrorRetryButton: CharSequence

    /**
     * Each of the six Aadhaar number input texts may be null, including the title and the invalid
     * and incomplete messages. Input validation feedback may therefore have nothing to show.
     */
    fun scanAadhaarNumberInputDescription(): CharSequence?

    fun scanAadhaarNumberInputHint(): CharSequence?

    fun scanAadhaarNumberInputIncomplete(): CharSequence?

    fun scanAadhaarNumberInputInvalid(): CharSequence?

    fun scanAadhaarNumberInputLabel(): CharSequence?

    fun scanAadhaarNumberInputTitle(): CharSequence?

    fun simpleDialogProceedButton(): CharSequence

    fun simpleDialogDescription(): CharSequence

    fun simpleDialogNeutralConsent(): CharSequence

    fun simpleDialogTitle(): CharSequence

    val aadhaarErrorDescription: CharSequence

    val aadhaarErrorTitle: CharSequence

    fun scanAadhaarOtpInputDescription(): CharSequence?

    fun scanAadhaarOtpInputHint(): CharSequence?

    fun scanAadhaarOtpInputInvalid(): CharSequence?

    fun scanAadhaarOtpInputLabel(): CharSequence?

    fun scanAadhaarOtpInputTitle(): CharSequence?

    fun scanAadhaarOtpNoCodeButton(): CharSequence?

    fun scanAadhaarOtpResendButton(): CharSequence?

    fun fullDialogProceedButton(): CharSequence

    fun fullDialogDescription(): CharSequence

    fun fullDialogNegativeConsent(): CharSequence

    fun fullDialogPositiveConsent(): CharSequence

    fun fullDialogTitle(): CharSequence

    fun qrCodeHintText(): CharSequence

    val takePhoto: CharSequence

    fun qrCodeExpiredText(): CharSequence

    fun qrCodeTitle(): CharSequence

    fun barcodeFeedbackTitle(): CharSequence

    fun barcodeFeedbackText(): CharSequence

    /**
     * Nullable, so driver's licence scan instructions can be absent while the capture titles stay
     * non-null.
     */
    fun scanV2DriversLicenseInstructions(): CharSequence?

    fun separator(): CharSequence?

    fun taxStatementTitle(): CharSequence

    val errorRetryButton: CharSequence

    fun uploadNotificationText(): CharSequence

    val loadingText: CharSequence

    fun utilityCaptureTitle(): CharSequence?

    fun uploadDecisionPoaDoneDescription(): CharSequence

    /**
     * Chosen by StatusTextBuilder when selfie is enabled and the variant flag is off. For example,
     * with the leading step off and no custom closing, the line is "<selfie> <closing>".
     */
    fun selfieText(): CharSequence

    fun utilityInstruction(): CharSequence?

    fun poaIntroTitle(): CharSequence

    fun titleLayoutHeading(): CharSequence

    fun poaDocumentSelectSubtitle(): CharSequence

    fun utilityStep2DocsListAccepted(): CharSequence?

    fun utilityStep2DocsListOlder(): CharSequence?

    fun utilityStep2DocsListTitle(): CharSequence?

    fun poaDocumentSelectTitle(): CharSequence

    fun proceedButtonLabel(): CharSequence

    fun titleLayoutDescription(): CharSequence

    fun utilityUploadFile(): CharSequence?

    fun utilityWaitingDescription(): CharSequence?

    fun processingAnnouncement(): CharSequence

    fun utilityBillTitle(): CharSequence

    fun documentSelectStartButton(): CharSequence

    fun uploadDecisionDoneDescription(): CharSequence

    fun newFlowUploadFinishedTitle(): CharSequence

    fun uploadDecisionTitle(): CharSequence

    fun uploadDecisionTimeoutButton(): CharSequence

    /**
     * These eight generic texts, from title through value, are all non-null.
     */
    fun titleText(): CharSequence

    fun subtitleText(): CharSequence

    fun headerText(): CharSequence

    fun footerText(): CharSequence

    fun bodyText(): CharSequence

    fun detailText(): CharSequence

    fun labelText(): CharSequence

    fun valueText(): CharSequence

    /**
     * Non-null like the other upload decision texts, so the decision screen can fill its
     * description without a check.
     */
    fun uploadDecisionDescription(): CharSequence
}
