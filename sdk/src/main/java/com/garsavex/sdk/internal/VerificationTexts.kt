/*
 * Supplies the fixed English wording for an identity-verification flow by implementing
 * LocalizedStrings, with one private CharSequence field per text and one override per interface
 * member. Apart from photoProblemTitle, which is itself an initialised overriding property, every
 * member without parameters returns one field unchanged. Several members reach different fields
 * whose text is equal, so a wording change lands on one member only. The members that take a value
 * fill a {{1}} placeholder with String.replace and build a new String on each call. Nothing
 * changes after construction, so members can be read in any order and from any thread.
 */
package com.garsavex.sdk.internal

/**
 * Fixed English texts behind LocalizedStrings. Every getter returns a private val that is set once
 * at construction, and the class holds no mutable state, so repeated calls return the same object.
 * Nothing here reads the device locale. Many fields share identical text but have their own
 * getters, so changing one screen's wording does not touch the others. Quote marks are mixed: most
 * texts use the typographic ’ (U+2019) and a few use the ASCII ', so matching on these texts must
 * treat the two as different characters.
 */
internal class VerificationTexts : LocalizedStrings {
    /**
     * Read through consentLinkLabel. The same two words sit between the <a> tags of
     * readMorePrivacyLink, personalDataReadMore and dataProtectionInfo and form the end of
     * privacyNoticeLinkLabel, so renaming the notice means editing all five fields.
     */
    private val privacyNoticeTitle: CharSequence = "Privacy Notice"
    /**
     * recordedConsentText and mayBeRecordedText differ only in "will" versus "may". The two
     * format…RecordedNotice templates repeat these sentences inside their own text, so wording
     * changes here have to be copied there.
     */
    private val recordedConsentText: CharSequence = "Your session audio and video will be recorded."
    private val mayBeRecordedText: CharSequence = "Your session audio and video may be recorded."
    /**
     * Read through the consentMessage property. The neighbouring consent texts reach the interface
     * as consentTitle, consentHeading, consentItem1 to consentItem3, consentAgreeButton and
     * consentDeclineButton, so the consent wording is spread over several property getters that
     * each read one field.
     */
    private val processingDisclosure: CharSequence =
        "Idenza conducts your identity verification on behalf of your service provider. Idenza may process your data independently for service development purposes."
    /**
     * The <a>…</a> pair has no href; it only marks which words form the link. The link target
     * therefore has to be attached wherever the tag is turned into a clickable span.
     * personalDataReadMore, dataProtectionInfo and manualTryLink follow the same convention.
     */
    private val readMorePrivacyLink: CharSequence = "Read more from Idenza's <a>Privacy Notice</a>."
    /**
     * Read through docTosText. It says "about your personal data processing", while the two
     * docTosRobotVideo templates say "about personal data processing" without "your", so these
     * sentences cannot be matched against each other as text.
     */
    private val personalDataReadMore: CharSequence =
        "Read more about your personal data processing in Idenza's <a>Privacy Notice</a>."
    /**
     * Read through docTos2PpCifas. The closing </a> comes before the final full stop, so the full
     * stop stays outside the marked link words, as in readMorePrivacyLink and
     * personalDataReadMore.
     */
    private val dataProtectionInfo: CharSequence =
        "For more information about data protection, involved third parties, and data usage consequences, see <a>Privacy Notice</a>."
    /**
     * Read through consentTitle. It ends with no punctuation at all, whereas servicePurposeHeading
     * ends in a colon and is read through consentHeading.
     */
    private val consentPrompt: CharSequence = "To continue please provide us your consent"
    private val servicePurposeHeading: CharSequence = "The purpose of Idenza’s service is:"
    /**
     * purposeVerify and purposeFraud carry no final full stop and are read as consentItem1 and
     * consentItem2. consentItem3 returns biometricRetention, a paragraph of several sentences, so
     * the three items differ in form and length.
     */
    private val purposeVerify: CharSequence = "Verify or authenticate your identity"
    private val purposeFraud: CharSequence = "Prevent fraud for our customer’s benefit"
    /**
     * Read through docTos2PpCombo. The defined names are wrapped in the typographic double quotes
     * “ and ”, not the ASCII ", which matters to any search or comparison on this text.
     */
    private val biometricNoticeLong: CharSequence =
        "When you use the Idenza services, Idenza OÜ (including its affiliates, referred to here as “Idenza”, “we”, “us” and “our”) collects and processes your biometric data. We use this data, along with other data, to verify your identity, prevent fraud, and provide authentication services to our clients on an ongoing basis."
    /**
     * Read through consentItem3. It names the Privacy Notice as plain words without <a> tags, so
     * unlike readMorePrivacyLink nothing in this paragraph is marked as a link.
     */
    private val biometricRetention: CharSequence =
        "Idenza retains biometric data only for as long as necessary to provide these identity verification, fraud prevention, and authentication services. We do not retain biometric data for greater than three years, except as described in our Privacy Notice nor disclose your biometric data to third parties, except for our service providers that process your data on our behalf to provide the Idenza services. If you use Idenza to access a specific service, the client on whose behalf Idenza processes your data may also receive from us information about you, such as copies of the identification document and photo you provided us, and data indicating whether we were able to identify or authenticate you, but we do not disclose to clients biometric data extracted from your photos."
    /**
     * Read through consentAgreeButton, and cancelButton through consentDeclineButton. The decline
     * label "Cancel" is not the errorCancelButton text, which is exitButton's "Exit".
     */
    private val consentButton: CharSequence = "I consent"
    private val cancelButton: CharSequence = "Cancel"
    /**
     * Read through documentSelectTitle, while documentQuestion is read through the
     * documentSelectionTitle property. The two member names differ only in "Select" versus
     * "Selection" and return different questions.
     */
    private val idTypePrompt: CharSequence = "Please select your ID type"
    private val documentQuestion: CharSequence = "Which document would you like to use?"
    /**
     * The four *Option fields are read through idCardLabel, passportLabel, driversLicenseLabel and
     * residencePermitLabel. Only the first word is capitalised, apart from "ID", which stays
     * upper-case in both this and the mid-sentence form.
     */
    private val idCardOption: CharSequence = "ID card"
    private val passportOption: CharSequence = "Passport"
    /**
     * The ’ is U+2019, the same character used in driverLicenseLower and the driver’s license
     * sentences below, so the label and those sentences agree character for character.
     */
    private val driverLicenseOption: CharSequence = "Driver’s license"
    private val residencePermitOption: CharSequence = "Residence permit"
    /**
     * The *Lower fields are the option labels in their mid-sentence form. "ID card" keeps its
     * capitals, so idCardLower equals idCardOption rather than idCardOption.lowercase(), which
     * would give "id card".
     */
    private val idCardLower: CharSequence = "ID card"
    private val passportLower: CharSequence = "passport"
    private val driverLicenseLower: CharSequence = "driver’s license"
    private val residencePermitLower: CharSequence = "residence permit"
    /**
     * Read through idCardBackTitle and, like the residence permit text read through
     * residencePermitBackTitle, ends in a full stop. driversLicenseBackTitle instead reads the
     * noun phrase backDriverLicenseTitle, and the full-sentence driver’s license form goes out
     * through scanV2DriversLicenseInstructions.
     */
    private val backIdCardInstruction: CharSequence = "Take a photo of the back of your ID card."
    private val backDriverLicenseInstruction: CharSequence = "Take a photo of the back of your driver’s license."
    private val backDriverLicenseTitle: CharSequence = "Back of driver’s license"
    private val backResidencePermitInstruction: CharSequence = "Take a photo of the back of your residence permit."
    /**
     * Read through unknownDocumentTitle. Unlike the three back-of-document sentences above it, it
     * has no closing full stop.
     */
    private val photoPageInstruction: CharSequence = "Take a photo of your document’s photo page"
    /**
     * Ends with a space, so a list can be appended straight after it. Joined with listSeparator,
     * "ID card" and "passport" read "Accepted documents: ID card, passport".
     */
    private val acceptedDocumentsLabel: CharSequence = "Accepted documents: "
    /**
     * Each card-type document has a front, clear and turn-around trio. Front texts go out through
     * idCardFrontTitle, driversLicenseFrontTitle and residencePermitFrontTitle, clear texts
     * through idCardTip, driversLicenseTip and residencePermitTip, and turn texts through
     * hintIdCardBack, hintDriversLicenseBackTitle and hintResidencePermitBack. Passports have only
     * the photo page pair, read through passportTitle and passportTip.
     */
    private val idCardFrontInstruction: CharSequence = "Take a picture of the photo side of your ID card"
    private val idCardClearInstruction: CharSequence = "Make sure your ID card is clear and readable."
    private val turnIdCardAround: CharSequence = "Turn your ID card around"
    private val driverLicenseFrontInstruction: CharSequence =
        "Take a picture of the photo side of your driver’s license"
    private val driverLicenseClearInstruction: CharSequence =
        "Make sure your driver’s license is clear and readable."
    private val turnDriverLicenseAround: CharSequence = "Turn your driver’s license around"
    private val residencePermitFrontInstruction: CharSequence =
        "Take a picture of the photo side of your residence permit"
    private val residencePermitClearInstruction: CharSequence =
        "Make sure your residence permit is clear and readable."
    private val turnResidencePermitAround: CharSequence = "Turn your residence permit around"
    private val passportPhotoPageInstruction: CharSequence = "Take a picture of your passport photo page"
    private val passportClearInstruction: CharSequence =
        "Make sure your passport photo page is clear and readable."
    /**
     * Read through portraitTitle. The two similar face sentences are split:
     * faceClearlyVisibleInstruction goes out through autocaptureSelfieDescription and
     * faceInFrameInstruction through portraitTip, so each can be edited without changing the
     * other.
     */
    private val selfieTitle: CharSequence = "Take a selfie"
    private val faceClearlyVisibleInstruction: CharSequence =
        "Please make sure that your face is in the frame and clearly visible."
    /**
     * Read through cameraSelfieNoteFlash. It states that the front flash is already on; no code in
     * this class turns a flash on or off.
     */
    private val lowLightWarning: CharSequence = "Low light conditions, front flash turned on"
    /**
     * Each selfie-with-document pair maps to portraitWith<Type>Title and portraitWith<Type>Tip,
     * here portraitWithIdCardTitle and portraitWithIdCardTip. Titles have no full stop and tips
     * end in one, and only the passport pair says "passport photo page" instead of the bare
     * document name.
     */
    private val selfieIdCardTitle: CharSequence = "Take a selfie with your ID card"
    private val selfieIdCardInstruction: CharSequence = "Make sure your face and ID card are in the frame."
    private val selfieResidencePermitTitle: CharSequence = "Take a selfie with your residence permit"
    private val selfieResidencePermitInstruction: CharSequence =
        "Make sure your face and residence permit are in the frame."
    private val selfieDriverLicenseTitle: CharSequence = "Take a selfie with your driver’s license"
    private val selfieDriverLicenseInstruction: CharSequence =
        "Make sure your face and driver’s license are in the frame."
    private val selfiePassportTitle: CharSequence = "Take a selfie with your passport photo page"
    private val selfiePassportInstruction: CharSequence =
        "Make sure your face and passport photo page are in the frame."
    /**
     * Read through documentSelectedTitle, and passportPortraitNote through
     * documentSelectedInstruction. Both texts speak of a passport even though neither member takes
     * a document type.
     */
    private val passportOpenPrompt: CharSequence = "Please have your passport open and ready"
    private val passportPortraitNote: CharSequence = "You will need to take a portrait picture of your passport."
    /**
     * Read through passportSignatureTitle. It asks for the open passport, while
     * passportPhotoPageInstruction, read through passportTitle, asks for the photo page.
     */
    private val openPassportPhotoInstruction: CharSequence = "Take a photo of your open passport"
    /**
     * documentNotIdentifiedTitle and documentNotIdentifiedRetry currently hold the same text. They
     * are read through separate getters, so either can change without affecting the other.
     */
    private val documentNotIdentifiedTitle: CharSequence = "We couldn’t identify your document"
    /**
     * Read through documentSelectInstruction. Like governmentIdNotice, read through
     * unknownDocumentText, it ends in a colon with no trailing space, unlike
     * acceptedDocumentsLabel.
     */
    private val documentTypePrompt: CharSequence = "Please select the type of identity document you are using:"
    private val documentNotIdentifiedRetry: CharSequence = "We couldn’t identify your document"
    private val governmentIdNotice: CharSequence =
        "Make sure you are using the following government-issued identity document:"
    /**
     * The country texts reach the interface through documentSelectDefaultTitle for this field, the
     * documentMatchedDescription property for searchCountry, the documentMatchedTitle property for
     * countryNotSupported and documentSelectDefaultInstruction for otherCountryPrompt.
     * countrySelectUnsupportedTitle builds a country-named variant of the unsupported message with
     * different wording.
     */
    private val selectIssuingCountry: CharSequence = "Select the country that issued your ID"
    private val searchCountry: CharSequence = "Search country"
    private val countryNotSupported: CharSequence = "This country is currently not supported. Apologies."
    private val otherCountryPrompt: CharSequence = "Please check the countries below if you have a document from another country."
    /**
     * pleaseWaitEllipsis ends with the single character … (U+2026), while uploadWaitMessage ends
     * with three ASCII full stops. Texts that look alike therefore differ in length and compare
     * unequal.
     */
    private val pleaseWaitEllipsis: CharSequence = "Please wait…"
    /**
     * Read through uploadNotificationText. Its three ASCII dots set it apart from the four "Please
     * wait…" fields, which end in the single … character.
     */
    private val uploadWaitMessage: CharSequence = "Please wait until the upload completes..."
    /**
     * Read through nfcDoneTitle, so the nfcDone* group is titled "Success!", while doneTitle with
     * "Done!" goes out through simpleDialogTitle.
     */
    private val successTitle: CharSequence = "Success!"
    /**
     * Has no exclamation mark, unlike thankYouDoneTitle and thankYouFinalTitle.
     * uploadFinishedTitle reads this field, and newFlowUploadFinishedTitle and uploadDecisionTitle
     * read the other two, so the three thank-you titles can differ in punctuation.
     */
    private val thankYouTitle: CharSequence = "Thank you"
    /**
     * Same text as verificationSubmittedNote. uploadFinishedDescription reads this field and
     * newFlowUploadFinishedDescription reads the other, pairing each with its own thank-you title.
     */
    private val verificationSubmittedMessage: CharSequence = "Your verification data has been successfully submitted."
    private val continueButton: CharSequence = "Continue"
    /**
     * Read through cameraAccessErrorTitle. cameraPermissionMessage goes out through
     * handoverNextCamera, and cameraAccessErrorDescription reads cameraProblemMessage, so the
     * title and description of that error come from fields that are not declared side by side.
     */
    private val cameraPermissionTitle: CharSequence = "May we use your camera?"
    private val cameraPermissionMessage: CharSequence =
        "We need to use your camera to match your face against a photo ID. Safely and securely."
    /**
     * Read through recordAudioErrorTitle, with microphonePermissionMessage through
     * recordAudioErrorDescription. The in-use pair below goes out as microphoneErrorTitle and
     * microphoneErrorDescription, so the two microphone cases share no text.
     */
    private val microphonePermissionTitle: CharSequence = "Can we use your microphone?"
    private val microphonePermissionMessage: CharSequence = "We’ll record background audio to ensure safe verification."
    private val microphoneInUseTitle: CharSequence = "Microphone in use"
    private val microphoneInUseMessage: CharSequence =
        "Please end any other call or recording and attempt verification again."
    private val cameraProblemMessage: CharSequence = "We had a problem using your camera, please use another device."
    /**
     * connectionCheckTitle and connectionDownMessage are read through the networkErrorTitle and
     * networkErrorDescription properties.
     */
    private val connectionCheckTitle: CharSequence = "Hello, internet?"
    private val connectionDownMessage: CharSequence = "Your connection may be down."
    /**
     * Read through sessionErrorTitle, paired with sessionExpiredMessage through
     * sessionErrorDescription. ohNoNfcTitle holds the same words for nfcNotAvailableTitle.
     */
    private val ohNoTitle: CharSequence = "Oh no!"
    private val sessionExpiredMessage: CharSequence = "This session got old and expired."
    /**
     * Read through setupErrorTitle, with apologyRetryMessage as setupErrorDescription. The upload
     * pair, uploadFailedTitle and uploadApologyMessage, goes out through uploadingFailedTitle and
     * uploadingFailedDescription; both titles start "Uh oh!" and both descriptions are the same
     * sentence.
     */
    private val systemHiccupTitle: CharSequence = "Uh oh! System hiccup"
    /**
     * apologyRetryMessage and uploadApologyMessage are identical, as are ohNoTitle and
     * ohNoNfcTitle.
     */
    private val apologyRetryMessage: CharSequence = "Our apologies. Let’s try again."
    private val uploadFailedTitle: CharSequence = "Uh oh! Upload failed"
    private val uploadApologyMessage: CharSequence = "Our apologies. Let’s try again."
    /**
     * Read through the unsupportedSdkVersionTitle property, with outdatedAppMessage through
     * unsupportedSdkVersionDescription.
     */
    private val newVersionTitle: CharSequence = "New version available"
    private val outdatedAppMessage: CharSequence =
        "The app you are using is outdated. Please update it to continue verifying your identity or contact app support."
    private val exitConfirmMessage: CharSequence = "Are you sure you want to exit verification?"
    /**
     * Read through driversLicenseBackAfterBarcodeTitle. barcodeScannedTitle and barcodeScanPrompt
     * go out through barcodeFeedbackTitle and barcodeFeedbackText.
     */
    private val driverLicenseBarcodeInstruction: CharSequence =
        "Scan the barcode located on the back of your driver’s license."
    private val barcodeScannedTitle: CharSequence = "Barcode scanned successfully"
    private val barcodeScanPrompt: CharSequence = "Please scan your barcode now"
    /**
     * Read through qrCodeInstructionText. The QR group also uses qrCodeTitle for scanQrTitle,
     * qrCodeExpiredText for qrScannedTitle, qrCodeHintText for qrLightingHint and
     * qrCodeInstruction for refocusLabel; qrCodeInstruction and qrCodeInstructionText differ only
     * by the suffix and return unrelated texts.
     */
    private val aadhaarQrInstruction: CharSequence =
        "Scan the QR code located on the front or back of your Aadhaar card."
    private val scanQrTitle: CharSequence = "Scan QR code"
    private val qrScannedTitle: CharSequence = "QR code scanned successfully!"
    /**
     * Uses the ASCII ' in "you're" and has no closing full stop, unlike most sentences here.
     */
    private val qrLightingHint: CharSequence =
        "Make sure you're in a well-lit place and try moving your camera closer to the QR code"
    /**
     * The number-entry group maps fields to members as follows: this title to
     * scanAadhaarNumberInputTitle, the prompt to scanAadhaarNumberInputDescription, the label to
     * scanAadhaarNumberInputLabel, the placeholder to scanAadhaarNumberInputHint,
     * aadhaarDigitsNote to scanAadhaarNumberInputIncomplete and aadhaarInvalidMessage to
     * scanAadhaarNumberInputInvalid. Nothing in this class checks a number's length or digits.
     */
    private val aadhaarNumberTitle: CharSequence = "Please enter your Aadhaar number"
    private val aadhaarNumberPrompt: CharSequence =
        "Please enter your Aadhaar number to proceed with authentication."
    private val aadhaarNumberLabel: CharSequence = "Aadhaar Number"
    /**
     * Shows 12 digits grouped 4-4-4, which matches the count given in aadhaarDigitsNote. If the
     * stated length changes in one of them, the other must follow.
     */
    private val aadhaarNumberPlaceholder: CharSequence = "e.g. 1234 1234 1234"
    private val aadhaarDigitsNote: CharSequence =
        "The Aadhaar number is composed of 12 digits. Please ensure you enter all 12 digits accurately."
    private val aadhaarInvalidMessage: CharSequence = "The Aadhaar number you entered is not valid. Please try again."
    private val continueAuthButton: CharSequence = "Continue"
    private val authenticatePrompt: CharSequence = "Could you please authenticate"
    /**
     * Same meaning as otpSmsEmailMessage but with "You’ll" in place of "You will".
     * fullDialogDescription reads this field and simpleDialogNeutralConsent reads the longer one.
     */
    private val otpSmsEmailNote: CharSequence =
        "You’ll be sent an OTP authentication code via SMS or email."
    /**
     * Read through simpleDialogDescription. The rest of the simpleDialog members are
     * simpleDialogTitle for doneTitle, simpleDialogProceedButton for agreeButton and
     * simpleDialogNeutralConsent for otpSmsEmailMessage. The quoted button name uses the
     * typographic “ and ”.
     */
    private val aadhaarConsentText: CharSequence =
        "By pressing “I agree”, you agree to the collection and sharing of your Aadhaar number and other data on your Aadhaar card for the purpose of authenticating your identity. If you do not wish to submit your Aadhaar number for authentication, you can choose not to generate a PIN code and the verification process will be discontinued."
    private val agreeButton: CharSequence = "I agree"
    /**
     * States six digits, but no member here checks an entered code. The OTP input group reads
     * otpDigitsPrompt as scanAadhaarOtpInputDescription, otpDelayNote as scanAadhaarOtpInputHint,
     * authOtpLabel as scanAadhaarOtpInputLabel, enterOtpTitle as scanAadhaarOtpInputTitle and
     * otpIncorrectMessage as scanAadhaarOtpInputInvalid.
     */
    private val otpDigitsPrompt: CharSequence = "Please enter the 6-digit OTP code"
    private val otpDelayNote: CharSequence = "It might take a few minutes to receive your code."
    private val authOtpLabel: CharSequence = "Your Authentication OTP"
    private val enterOtpTitle: CharSequence = "Enter OTP code"
    private val otpIncorrectMessage: CharSequence =
        "The OTP code is not correct. Please update the code and try again."
    /**
     * noCodeReceivedLabel and resendButton are repeated as the prefixes of
     * formatNoCodeReceivedCountdown and formatResendCountdown.
     */
    private val noCodeReceivedLabel: CharSequence = "I didn’t receive a code"
    private val submitButton: CharSequence = "Submit"
    private val resendButton: CharSequence = "Resend"
    /**
     * Read through the aadhaarErrorTitle property, paired with remainingDataNote as
     * aadhaarErrorDescription and continueAuthenticationButton as aadhaarErrorRetryButton.
     */
    private val aadhaarProcessingErrorTitle: CharSequence = "We couldn’t process your Aadhaar data"
    private val remainingDataNote: CharSequence = "The rest of your data will proceed for verification."
    private val refocusLabel: CharSequence = "Refocus"
    private val inputFieldLabel: CharSequence = "Input field"
    private val startButton: CharSequence = "Start"
    /**
     * continueButton, continueAuthButton and continuePrompt all read "Continue";
     * continueAuthenticationButton is the only longer form.
     */
    private val continuePrompt: CharSequence = "Continue"
    /**
     * Read through nfcCanInputHint's neighbour group as nfcCanInputHint is not involved: this
     * field goes out through nfcCancelButton, while skipScanButton, the longer "Skip scanning",
     * goes out through documentNfcErrorRetryButton, so the two NFC skip labels can be worded
     * apart.
     */
    private val skipButton: CharSequence = "Skip"
    private val confirmButton: CharSequence = "Confirm"
    private val yesButton: CharSequence = "Yes"
    private val noButton: CharSequence = "No"
    /**
     * tryAgainButton and exitButton are read through errorRetryButton and errorCancelButton, the
     * two action properties shared by the error texts.
     */
    private val tryAgainButton: CharSequence = "Try again"
    private val exitButton: CharSequence = "Exit"
    private val allowAccessButtonText: CharSequence = "Allow access"
    private val closeButton: CharSequence = "Close"
    /**
     * Read through the takePhoto property, while takePhotoLabel, with the extra "a", goes out
     * through proceedButtonLabel. The two labels compare unequal.
     */
    private val takePhotoButton: CharSequence = "Take photo"
    private val verifyMeButton: CharSequence = "Verify me"
    private val takePhotoLabel: CharSequence = "Take a photo"
    private val uploadFileButton: CharSequence = "Upload a file"
    private val useDifferentDocumentButton: CharSequence = "Use a different document"
    /**
     * Two characters, a comma then a space. Joining three labels gives "ID card, passport,
     * residence permit", with no separator after the last.
     */
    private val listSeparator: CharSequence = ", "
    /**
     * The one member overridden by a stored, initialised property instead of a getter over a
     * private field, so there is no private copy of this text; its value is fixed at construction
     * like all the others.
     */
    override val photoProblemTitle: CharSequence = "There is a problem with your photo"
    /**
     * One question per document type, covering the same four types as the option labels and the
     * wrong-document messages.
     */
    private val usingIdCardQuestion: CharSequence = "Are you using an ID card?"
    private val usingDriverLicenseQuestion: CharSequence = "Are you using a driver’s license?"
    private val usingPassportQuestion: CharSequence = "Are you using a passport?"
    private val usingResidencePermitQuestion: CharSequence = "Are you using a residence permit?"
    /**
     * The twelve messages from here on cover every ordered pair of the four document types (4 × 3
     * = 12). Each is named <detected>Instead<expected>Message, and no type is paired with itself.
     * A fifth type would need eight more (5 × 4 = 20), because each new type is added both as the
     * detected and as the expected document.
     */
    private val idCardInsteadOfPassportMessage: CharSequence =
        "It looks like you are using your ID card instead of a passport. Please select the correct identity document to continue."
    /**
     * Member names list the expected type first and the detected type second, the reverse of the
     * field names: passportDriversLicenseSubtitle reads this field, and passportIdCardSubtitle
     * reads idCardInsteadOfPassportMessage.
     */
    private val driverLicenseInsteadOfPassportMessage: CharSequence =
        "It looks like you are using your driver’s license instead of a passport. Please select the correct identity document to continue."
    private val residencePermitInsteadOfPassportMessage: CharSequence =
        "It looks like you are using your residence permit instead of a passport. Please select the correct identity document to continue."
    /**
     * The article before the expected type follows its first sound: "an ID card" here, but "a
     * passport", "a driver’s license" and "a residence permit" elsewhere. A new expected type
     * needs its article set by hand in each of its messages.
     */
    private val passportInsteadOfIdCardMessage: CharSequence =
        "It looks like you are using your passport instead of an ID card. Please select the correct identity document to continue."
    private val driverLicenseInsteadOfIdCardMessage: CharSequence =
        "It looks like you are using your driver’s license instead of an ID card. Please select the correct identity document to continue."
    private val residencePermitInsteadOfIdCardMessage: CharSequence =
        "It looks like you are using your residence permit instead of an ID card. Please select the correct identity document to continue."
    private val passportInsteadOfDriverLicenseMessage: CharSequence =
        "It looks like you are using your passport instead of a driver’s license. Please select the correct identity document to continue."
    private val idCardInsteadOfDriverLicenseMessage: CharSequence =
        "It looks like you are using your ID card instead of a driver’s license. Please select the correct identity document to continue."
    private val residencePermitInsteadOfDriverLicenseMessage: CharSequence =
        "It looks like you are using your residence permit instead of a driver’s license. Please select the correct identity document to continue."
    private val passportInsteadOfResidencePermitMessage: CharSequence =
        "It looks like you are using your passport instead of a residence permit. Please select the correct identity document to continue."
    private val idCardInsteadOfResidencePermitMessage: CharSequence =
        "It looks like you are using your ID card instead of a residence permit. Please select the correct identity document to continue."
    private val driverLicenseInsteadOfResidencePermitMessage: CharSequence =
        "It looks like you are using your driver’s license instead of a residence permit. Please select the correct identity document to continue."
    /**
     * Read through portraitTip, and aloneInPhotoInstruction through cantDetectFace.
     */
    private val faceInFrameInstruction: CharSequence = "Please make sure your face is in the frame"
    private val aloneInPhotoInstruction: CharSequence = "Please make sure you are alone in the photo"
    /**
     * schoolIdNinNotSupportedNote repeats schoolIdNotSupportedNote with one extra item, "NIN
     * Slips". The two are alternatives, and showing both would repeat the sentence.
     */
    private val schoolIdNotSupportedNote: CharSequence =
        "Note: We don’t currently support school/student IDs, company/work IDs or transport cards."
    /**
     * Read through titleForNigeria, while schoolIdNotSupportedNote goes out through defaultTitle,
     * so the extra item appears only through the first of these two members.
     */
    private val schoolIdNinNotSupportedNote: CharSequence =
        "Note: We don’t currently support school/student IDs, NIN Slips, company/work IDs or transport cards."
    /**
     * Read through introTitle. magicSubtitle, read through uploadDecisionDescription, has the same
     * text as addressMagicSubtitle and addressWaitSubtitle, which are read through
     * titleLayoutDescription and utilityWaitingDescription.
     */
    private val getVerifiedTitle: CharSequence = "Let’s get you verified"
    private val magicSubtitle: CharSequence = "Give us just a bit to do our magic and we’ll get you on your way."
    /**
     * Read through docTos2PpAlone. Its possessive uses the ASCII ' like readMorePrivacyLink and
     * the consentLinkText template, not the typographic ’ of most texts.
     */
    private val privacyNoticeLinkLabel: CharSequence = "Idenza's Privacy Notice"
    /**
     * Read through handoverCta. letsGoLabel, read through the textG property, holds the same words
     * without the exclamation mark.
     */
    private val letsGoButton: CharSequence = "Let’s go!"
    /**
     * Read through customClosingText. The checklist items under it go out through leadingStepText
     * for validIdRequirement, cameraStartErrorTitle for cameraUncoveredRequirement and closingText
     * for wellLitRequirement; none of the three ends in a full stop.
     */
    private val beforeYouStartHeading: CharSequence = "Before you start, please:"
    private val validIdRequirement: CharSequence = "Prepare a valid government-issued ID"
    private val cameraUncoveredRequirement: CharSequence =
        "Check if your device’s camera is uncovered and working"
    private val wellLitRequirement: CharSequence = "Make sure you are in a well-lit place"
    /**
     * The five "Be prepared to…" fields cover the combinations of selfie, ID photos and selfie
     * with ID: selfie only, ID photos only, selfie plus ID photos, selfie with ID plus ID photos,
     * and all three.
     */
    private val selfieAndIdPhotosRequirement: CharSequence = "Be prepared to take a selfie and photos of your ID"
    /**
     * The five "Be prepared to…" texts map as follows: standaloneClosingText reads
     * selfieAndIdPhotosRequirement, handoverNextGuide reads this field, selfieVariantText reads
     * selfieWithIdAndPhotosRequirement, handoverNextStepAll reads the three-part text and
     * selfieText reads the selfie-only one.
     */
    private val idPhotosRequirement: CharSequence = "Be prepared to take photos of your ID"
    private val selfieWithIdAndPhotosRequirement: CharSequence =
        "Be prepared to take a selfie with your ID and photos of your ID"
    private val selfieIdPhotosAndSelfieWithIdRequirement: CharSequence =
        "Be prepared to take a selfie, photos of your ID, and a selfie with your ID"
    private val selfieRequirement: CharSequence = "Be prepared to take a selfie"
    /**
     * idAndSelfieRequestMessage, idRequestMessage and selfieRequestMessage share the same second
     * sentence. Edits to it have to be repeated in all three.
     */
    private val idAndSelfieRequestMessage: CharSequence =
        "We’ll ask for your ID and a selfie. It’s quick and secure, and trusted by millions of users worldwide."
    /**
     * Read through introDescriptionDocOnly. idAndSelfieRequestMessage goes out through the
     * singleDocumentTitle property and selfieRequestMessage through introDescriptionSelfieOnly.
     * The selfie form says "ask you for" while the other two say "ask for your", so the first
     * sentences differ beyond the named items.
     */
    private val idRequestMessage: CharSequence =
        "We’ll ask for your ID. It’s quick and secure, and trusted by millions of users worldwide."
    private val selfieRequestMessage: CharSequence =
        "We’ll ask you for a selfie. It’s quick and secure, and trusted by millions of users worldwide."
    /**
     * Same text as pleaseWaitEllipsis, pleaseWaitNote and addressPleaseWaitPrompt, each kept as
     * its own field.
     */
    private val pleaseWaitPrompt: CharSequence = "Please wait…"
    private val uploadingPhotosStatus: CharSequence = "Uploading your photos"
    private val checkingErrorsStatus: CharSequence = "Checking for errors"
    private val sendingDataStatus: CharSequence = "Sending your data for verification"
    private val verifyingYouStatus: CharSequence = "Verifying you"
    private val thankYouDoneTitle: CharSequence = "Thank you!"
    private val verificationSubmittedNote: CharSequence =
        "Your verification data has been successfully submitted."
    /**
     * Read through the singleDocumentDescription property. pleaseWaitPrompt is read through
     * uploadCompleteTitle, next to uploadCompleteButton, which reads continuePrompt.
     */
    private val pleaseWaitNote: CharSequence = "Please wait…"
    /**
     * The statuses from here on come in pairs, an in-progress text and a completed text, for
     * photos, image quality, document and decision. Only the in-progress texts for photos,
     * document and decision end in ….
     */
    private val processingPhotosStatus: CharSequence = "Processing photos…"
    /**
     * The pairs map to member pairs in order: labelText and valueText for photos, titleText and
     * subtitleText for image quality, bodyText and detailText for the document, and headerText and
     * footerText for the decision. The first member of each pair returns the in-progress text.
     */
    private val photosProcessedStatus: CharSequence = "Photos processed"
    private val imageQualityCheckingStatus: CharSequence =
        "Checking if your images are clear and well-framed"
    private val imageQualityCheckedStatus: CharSequence = "Image quality checked"
    private val inspectingDocumentStatus: CharSequence = "Inspecting document…"
    private val documentInspectedStatus: CharSequence = "Document inspected"
    private val finalizingDecisionStatus: CharSequence = "Finalizing the decision…"
    private val decisionFinalizedStatus: CharSequence = "Decision finalized"
    /**
     * Read through uploadDecisionDoneDescription. Its second sentence ends in "!" rather than a
     * full stop.
     */
    private val verificationTimeNote: CharSequence =
        "Verification times may vary. You can stick around, or head to another app in the meantime!"
    /**
     * Read through the dialogTitle property. The same dialog reads exitVerificationMessage as
     * dialogMessage, exitLabel as dialogPositiveButton and backToQueueButton as
     * dialogNegativeButton, so the positive action is "Exit" and the negative one is "Back to
     * queue".
     */
    private val leavingSoonTitle: CharSequence = "Leaving so soon?"
    private val exitVerificationMessage: CharSequence =
        "Are you sure you want to exit the identity verification process?"
    /**
     * exitButton, exitLabel and exitQueueButton share the text "Exit".
     */
    private val exitLabel: CharSequence = "Exit"
    /**
     * Read through nfcInstructionsPassportTitle. passportScanCloseInstruction goes out through
     * nfcInstructionsPassportDescription and passportScanNfcInstruction through
     * nfcInstructionsOpenPassportDescription, so the member with "Open" in its name returns the
     * keep-it-open direction.
     */
    private val passportScanIntro: CharSequence = "Now let’s scan your passport"
    /**
     * passportScanNfcInstruction says to keep the passport open on the photo page, and
     * passportScanCloseInstruction says to close it. The two give opposite directions, so only one
     * fits a given scan.
     */
    private val passportScanNfcInstruction: CharSequence =
        "Do this with your phone. Remove any covers and keep your passport open on the photo page. No camera needed."
    private val passportScanCloseInstruction: CharSequence =
        "Do this with your phone. Close your passport and remove any covers. No camera needed."
    private val readyToScanTitle: CharSequence = "Ready to scan"
    /**
     * The passport-specific chip texts near here each have a twin further down that says
     * "document" instead of "passport". Those twins are holdPhoneOnDocumentInstruction,
     * moveToLocateDocumentChipInstruction, alignPhoneDocumentInstruction and
     * keepPhoneDocumentStillInstruction. Each pair differs only in that noun.
     */
    private val holdPhoneOnPassportInstruction: CharSequence = "Hold your phone on top of your passport."
    private val lookingForPassportStatus: CharSequence = "Looking for passport…"
    /**
     * Identical to readyToScanTitle, but read through its own getter.
     */
    private val readyToScanLabel: CharSequence = "Ready to scan"
    /**
     * Field order here is hold, move, align, but the step members number them hold, align, move:
     * nfcStep1DescriptionPassport holds, nfcStep2DescriptionPassport aligns and
     * nfcStep3DescriptionPassport moves. The document twins use the same numbering, and
     * nfcStepTitle reads readyToScanTitle as the shared title.
     */
    private val moveToLocateChipInstruction: CharSequence =
        "Try moving your phone around to locate the chip in your passport."
    private val stillLookingStatus: CharSequence = "Still looking…"
    private val alignPhonePassportInstruction: CharSequence =
        "Align the top half of your phone with the middle of the passport, to locate the chip."
    /**
     * Read through nfcConnectedTitle for both passport and document. The descriptions differ:
     * nfcConnectedDescriptionPassport reads keepPhoneStillInstruction and
     * nfcConnectedDescriptionDocument reads keepPhoneDocumentStillInstruction.
     */
    private val connectionEstablishedTitle: CharSequence = "Connection established!"
    private val keepPhoneStillInstruction: CharSequence = "Please keep your phone and passport still."
    private val connectedStatus: CharSequence = "Connected"
    /**
     * processingDataStatus ends in … and processingDataDotsStatus in three ASCII dots, giving 16
     * and 18 characters. They are different strings and cannot be swapped when text is compared.
     */
    private val processingDataStatus: CharSequence = "Processing data…"
    private val processingDataDotsStatus: CharSequence = "Processing data..."
    private val doNotRemovePassportNote: CharSequence =
        "Please do not remove the passport until we’ve finished downloading your data."
    /**
     * connectionLostTitle, connectionLostMessage and reconnectButton go out through
     * nfcConnectionLostTitle, nfcConnectionLostDescription and nfcRetryButton. The message says
     * "document" and has no passport-specific twin.
     */
    private val connectionLostTitle: CharSequence = "Connection lost"
    private val connectionLostMessage: CharSequence =
        "We lost the connection with your document. Please reconnect to continue."
    private val reconnectButton: CharSequence = "Reconnect"
    private val doneTitle: CharSequence = "Done!"
    /**
     * Read through nfcDoneDescriptionPassport. Its document twin, removePhoneFromDocumentNote
     * through nfcDoneDescriptionDocument, says to remove the phone rather than the document, so
     * the two are not one-noun swaps like the step texts.
     */
    private val removePassportNote: CharSequence = "You may remove the passport now."
    /**
     * Read through nfcDataEntryTitle, while enterPassportInfoTitle and passportInfoPrompt go out
     * through nfcDataEntryMissingTitle and nfcDataEntryMissingDescription. The prompt lists
     * number, birth date and expiry in that order, while the labels below are declared number,
     * expiry, birth and read through nfcDataEntryPassportNumber, nfcDataEntryPassportExpire and
     * nfcDataEntryBirthdate.
     */
    private val confirmPassportInfoTitle: CharSequence = "Confirm your passport information"
    private val enterPassportInfoTitle: CharSequence = "Enter your passport information"
    private val passportInfoPrompt: CharSequence =
        "Please type in your passport number, date of birth and date of expiry."
    private val passportNumberLabel: CharSequence = "Passport Number"
    private val dateOfExpiryLabel: CharSequence = "Date of Expiry"
    private val dateOfBirthLabel: CharSequence = "Date of Birth"
    private val scanPassportButton: CharSequence = "Scan passport"
    private val skipScanButton: CharSequence = "Skip scanning"
    /**
     * scanFailedTitle and scanFailedMessage go out through nfcFailedTitle and
     * nfcFailedDescription, and the message says "document" with no passport twin.
     */
    private val scanFailedTitle: CharSequence = "Scan failed"
    private val scanFailedMessage: CharSequence = "We were not able to scan your document."
    private val ohNoNfcTitle: CharSequence = "Oh no!"
    /**
     * Read through the nfcNotAvailableDescription property. enableNfcTitle and nfcAccessMessage go
     * out through nfcDisabledTitle and nfcDisabledDescription, so NFC being unavailable and NFC
     * being disabled have separate texts.
     */
    private val nfcRequiredMessage: CharSequence =
        "You need a smartphone with NFC available to verify your identity."
    private val enableNfcTitle: CharSequence = "Please enable NFC"
    private val nfcAccessMessage: CharSequence =
        "We need access to NFC to scan your document data and ensure safe verification."
    /**
     * The generic document path reads scanDocumentIntro, scanDocumentNfcInstruction and
     * scanDocumentButton through nfcInstructionsDocumentTitle, nfcInstructionsDocumentDescription
     * and nfcInstructionsDocumentButton. Its instruction holds the document to the back of the
     * phone, unlike either passport instruction.
     */
    private val scanDocumentIntro: CharSequence = "Now let’s scan your document"
    private val scanDocumentNfcInstruction: CharSequence =
        "Do this with your phone. Hold your document to the back of your phone. No camera needed."
    private val scanDocumentButton: CharSequence = "Scan document"
    /**
     * Read through nfcBiometricCardDescription, with iconQuestion as nfcBiometricCardTitle and the
     * two answers as nfcBiometricCardButtonYes and nfcBiometricCardButtonNo. The answers are full
     * phrases rather than bare yes and no labels.
     */
    private val documentIconInstruction: CharSequence =
        "Please check your document for one of these icons. Most likely, you will find it in the top part of the front of the document."
    private val iconQuestion: CharSequence = "Do you see this icon in your document?"
    private val iconFoundOption: CharSequence = "Yes, I found the icon"
    private val iconNotFoundOption: CharSequence = "No, I can’t find the icon"
    /**
     * chipMissingTitle and chipMissingMessage go out through the documentNfcErrorTitle and
     * documentNfcErrorDescription properties, and that error's documentNfcErrorRetryButton returns
     * skipScanButton.
     */
    private val chipMissingTitle: CharSequence =
        "Sorry, this document doesn’t have the chip we need"
    private val chipMissingMessage: CharSequence =
        "Some older documents do not have this chip, which we need to verify your identity. Try another document such as a passport."
    /**
     * canDefinitionNote and canDescription both state that the CAN has 6 digits and must agree on
     * that number.
     */
    private val canDefinitionNote: CharSequence =
        "The CAN is a 6-digit number on your ID card or residence permit"
    /**
     * Read through canNumberInfoDescription. The info group also reads whereIsCanQuestion as
     * canNumberInfoTitle, canAlternateLocationNote as canNumberInfoNote and okButton as
     * canNumberInfoOkButton. This text places the number at the bottom right, while canDescription
     * says the front side, so an edit to one location should be checked against the other.
     */
    private val canLocationNote: CharSequence =
        "You can find this number in the bottom right of your document. It may not be labeled as CAN."
    private val canAlternateLocationNote: CharSequence =
        "It could also be on another part of your document, labeled as CAN or CAN number."
    private val okButton: CharSequence = "OK"
    /**
     * The CAN input group reads this title as nfcCanInputTitle, canDescription as
     * nfcCanInputDescription, canNumberLabel as nfcCanInputLabel and canDefinitionNote as
     * nfcCanInputHint.
     */
    private val enterCanTitle: CharSequence = "Enter your CAN number"
    private val canDescription: CharSequence =
        "Card Access Number (CAN) is a 6-digit number, usually found on the front side of the document."
    private val canNumberLabel: CharSequence = "CAN Number"
    private val whereIsCanQuestion: CharSequence = "Where is my CAN number?"
    private val holdPhoneOnDocumentInstruction: CharSequence = "Hold your phone on top of your document."
    private val moveToLocateDocumentChipInstruction: CharSequence =
        "Try moving your phone around to locate the chip in your document."
    private val alignPhoneDocumentInstruction: CharSequence =
        "Align the top half of your phone with the middle of the document, to locate the chip."
    private val keepPhoneDocumentStillInstruction: CharSequence =
        "Please keep your phone and document still."
    private val removePhoneFromDocumentNote: CharSequence =
        "You can remove your phone from your document now."
    /**
     * Read through inflowMultipleFaces. centerFaceInstruction and manualTryLink go out through
     * autocaptureSelfieTitle and autocaptureSelfieManual.
     */
    private val selfieIntroTitle: CharSequence = "Now let’s take a quick selfie"
    private val centerFaceInstruction: CharSequence = "Position your face in the center of the screen."
    /**
     * The <a> pair closes the text with no full stop after it, so the marked words "Try manually"
     * are its last characters.
     */
    private val manualTryLink: CharSequence = "Having problems? <a>Try manually</a>"
    private val thankYouFinalTitle: CharSequence = "Thank you!"
    /**
     * Read through poaIntroTitle. addressConfirmTitle, addressMagicSubtitle and
     * addressVisibilityInstruction go out through titleLayoutHeading, titleLayoutDescription and
     * utilityInstruction.
     */
    private val addressIntroTitle: CharSequence = "Let’s get your address confirmed"
    private val addressMagicSubtitle: CharSequence =
        "Give us just a bit to do our magic and we’ll get you on your way."
    private val addressConfirmTitle: CharSequence = "Now let’s confirm your address"
    private val addressVisibilityInstruction: CharSequence =
        "Please make sure the date, your full name, and address are visible."
    private val aboutDocumentHeading: CharSequence = "About your document:"
    /**
     * Read through utilityStep2DocsListOlder. It writes the age limit as the digit 3, while
     * biometricRetention spells out "three"; no code reads or checks the number.
     */
    private val documentAgeRequirement: CharSequence = "It can’t be older than 3 months"
    /**
     * Lists the same four kinds of document as utilityBillOption, invoiceOption,
     * bankStatementOption and taxStatementOption. Adding or removing a kind means changing both
     * the sentence and the options.
     */
    private val acceptedAddressDocuments: CharSequence =
        "We accept bank or financial statements, utility bills, tax statements and invoices"
    /**
     * Read through utilityCaptureTitle, and addressPleaseWaitPrompt through
     * processingAnnouncement.
     */
    private val addressPhotoInstruction: CharSequence = "Take a photo of your address document"
    private val addressPleaseWaitPrompt: CharSequence = "Please wait…"
    private val addressWaitSubtitle: CharSequence =
        "Give us just a bit to do our magic and we’ll get you on your way."
    /**
     * Read through uploadDecisionPoaDoneDescription. It follows verificationSubmittedMessage word
     * for word except "address" in place of "verification".
     */
    private val addressSubmittedMessage: CharSequence = "Your address data has been successfully submitted."
    /**
     * Read through genericDocumentSubtitle, while genericDocumentTitle reads
     * documentNotIdentifiedTitle. proofOfAddressInstruction goes out through
     * poaDocumentSelectSubtitle, and poaDocumentSelectTitle reads aboutDocumentHeading.
     */
    private val selectDocumentTypeTitle: CharSequence = "Select the correct document type"
    private val proofOfAddressInstruction: CharSequence =
        "Please select the proof of address document type you are using."
    /**
     * The four options go out through utilityBillTitle, invoiceTitle, bankStatementTitle and
     * taxStatementTitle. acceptedAddressDocuments names them in a different order (bank, utility,
     * tax, invoices), so the sentence is no guide to the option order.
     */
    private val utilityBillOption: CharSequence = "Utility bill"
    private val invoiceOption: CharSequence = "Invoice"
    private val bankStatementOption: CharSequence = "Bank statement"
    private val taxStatementOption: CharSequence = "Tax statement"
    /**
     * Read through queueWaitTitle. The waiting group adds queueWaitEtaCounter for
     * estimatedWaitLabel, queueWaitPeopleCounter for peopleInQueueLabel and the
     * queueWaitDescriptionMin template.
     */
    private val inQueueTitle: CharSequence = "You’re in the queue"
    /**
     * estimatedWaitLabel, peopleInQueueLabel and beginTimeLabel end in a colon with no trailing
     * space, unlike acceptedDocumentsLabel. Any value shown after them needs its own spacing.
     */
    private val estimatedWaitLabel: CharSequence = "Estimated wait time:"
    private val peopleInQueueLabel: CharSequence = "People in queue:"
    /**
     * Read through queueReadyTitle, with readyToVerifyMessage as queueReadyDescription,
     * beginTimeLabel as queueReadyVerifyCounter and letsGoLabel as the textG property.
     */
    private val yourTurnTitle: CharSequence = "It’s your turn!"
    private val readyToVerifyMessage: CharSequence = "We are ready to verify you."
    private val beginTimeLabel: CharSequence = "You have this much time to begin:"
    private val letsGoLabel: CharSequence = "Let’s go"
    /**
     * Read through queueMissedTitle, with lateMessage as queueMissedDescription. exitQueueButton
     * goes out through nfcExitButton, not through a queue* member.
     */
    private val lateTitle: CharSequence = "Oh no! You’re late!"
    private val lateMessage: CharSequence =
        "Other people needed to be verified so we let them through. Don’t worry though, you can jump back in the line and try again shortly."
    private val backToQueueButton: CharSequence = "Back to queue"
    private val exitQueueButton: CharSequence = "Exit"
    private val continueAuthenticationButton: CharSequence = "Continue for authentication"
    private val otpSmsEmailMessage: CharSequence =
        "You will be sent an OTP authentication code via SMS or email."
    /**
     * The fullDialog members read authenticatePrompt as fullDialogTitle, otpSmsEmailNote as
     * fullDialogDescription, this field as fullDialogProceedButton, aadhaarTransferConsentText as
     * fullDialogPositiveConsent and aadhaarNoConsentText as fullDialogNegativeConsent.
     */
    private val proceedButton: CharSequence = "Proceed"
    /**
     * aadhaarTransferConsentText and aadhaarNoConsentText are the two opposite answers to the same
     * question and share their opening clause. A change to the parties or the purpose named there
     * must be made in both.
     */
    private val aadhaarTransferConsentText: CharSequence =
        "I consent to Idenza OÜ (acting on behalf of Examplecorp) transferring my Aadhaar number to the Central Identities Data Repository in India for the purpose of verifying my identity. The laws in India may provide a lower standard of protection for personal data, such as fewer data subject rights, than that in the EEA. My consent may be withdrawn at any time by contacting privacy@examplecorp.example, though withdrawal of consent will not affect the lawfulness of any prior data processing."
    private val aadhaarNoConsentText: CharSequence =
        "I do not consent to Idenza OÜ (acting on behalf of Examplecorp) transferring my Aadhaar number to the Central Identities Data Repository in India for the purpose of verifying my identity. I wish to proceed without sharing my Aadhaar number. I understand that time for processing my identity may possibly increase."

    /**
     * Fills the one placeholder, which sits just before the closing full stop: value "Privacy
     * Notice" gives a text ending in "see our Privacy Notice.", and a value that already ends in a
     * full stop gives two. The opening clause quotes consentAgreeButton's words inside the
     * typographic “ and ”.
     */
    override fun docTos2Pp(value: String): CharSequence {
        // replace swaps every {{1}} in one left-to-right pass and never rescans the inserted text,
        // so a value that itself contains {{1}} stays literal. value goes in as given, without
        // escaping. The template's <b>…</b> tags and any markup inside value come back as plain
        // characters, and whatever renders the result decides what they mean. An empty value
        // leaves "see our ." with a space before the full stop.
        return "<b>By clicking “I consent”</b> you acknowledge and agree that you have read this disclosure, and that you voluntarily consent to Idenza’s and its clients’ and service providers’ collection, storage, retention, use, and disclosure of your biometric data. For more information, please see our {{1}}.".replace(
            "{{1}}",
            value
        )
    }

    override fun scanAadhaarOtpNoCodeCounter(value: String): CharSequence {
        return "I didn’t receive a code ({{1}})".replace("{{1}}", value)
    }

    /**
     * Countdown form of resendButton. Value "30" gives "Resend (30)", and an empty value gives
     * "Resend ()". The template adds only the parentheses, so any unit or time format has to be
     * inside value. The prefix must stay equal to resendButton.
     */
    override fun scanAadhaarOtpResendCounter(value: String): CharSequence {
        return "Resend ({{1}})".replace("{{1}}", value)
    }

    /**
     * value is the country name in the middle of the sentence: "Chile" gives "Uh oh! Documents
     * from Chile are not supported". No full stop is added. An empty value leaves two spaces
     * between "from" and "are".
     */
    override fun countrySelectUnsupportedTitle(value: String): CharSequence {
        // The country-free counterpart is the documentMatchedTitle property, which returns
        // countryNotSupported; the two are worded differently, and neither is built from the
        // other.
        return "Uh oh! Documents from {{1}} are not supported".replace("{{1}}", value)
    }

    /**
     * Same sentence as readMorePrivacyLink, but value supplies the link words where that field has
     * <a>Privacy Notice</a>. The template adds the final full stop, so value "Privacy Notice"
     * yields a text ending in "Privacy Notice.". A value that already ends in a full stop would
     * give two.
     */
    override fun consentLinkText(value: String): CharSequence {
        // The possessive uses the ASCII ' as readMorePrivacyLink does, so with value "Privacy
        // Notice" the result equals that field once its <a> and </a> tags are removed.
        return "Read more from Idenza's {{1}}.".replace("{{1}}", value)
    }

    /**
     * value must be the bare number, because the template puts " minutes" right after the
     * placeholder. Value "5" gives "You will have 5 minutes to begin when it's your turn.", but "5
     * minutes" would give "5 minutes minutes". The plural is fixed, so "1" reads "1 minutes". The
     * apostrophe in "it's" is the ASCII one, unlike most texts in this class.
     */
    override fun queueWaitDescriptionMin(value: String): CharSequence {
        return "We are working on getting everyone verified. You will have {{1}} minutes to begin when it's your turn.".replace(
            "{{1}}",
            value
        )
    }

    /**
     * Opens with the same sentence as mayBeRecordedText, then adds an automation sentence and ends
     * exactly at {{1}}. Unlike formatReadMorePrivacyNotice, there is no full stop after the
     * placeholder, so value "Privacy Notice" leaves the text ending in "Privacy Notice" with
     * nothing after it. An empty value leaves it ending in "'s ".
     */
    override fun docTosRobotVideoOptional(value: String): CharSequence {
        return "Your session audio and video may be recorded. Idenza uses automation to verify your identity. Read more about personal data processing in Idenza's {{1}}".replace(
            "{{1}}",
            value
        )
    }

    /**
     * value opens the sentence and keeps its own capitalisation. "Your bank" gives "Your bank
     * would like to confirm your address.", while an empty value leaves the text starting with a
     * space.
     */
    override fun utilityIntroDescription(value: String): CharSequence {
        // The template supplies the final full stop, so a value ending in one gives two. The text
        // is built apart from poaIntroTitle, and value stands as the subject of the sentence.
        return "{{1}} would like to confirm your address.".replace("{{1}}", value)
    }

    /**
     * Identical to formatMayBeRecordedNotice except for "will" in place of "may"; its first
     * sentence equals recordedConsentText. Like its twin, it ends at the placeholder with no
     * closing full stop, so any edit to the shared wording has to be made in both templates.
     */
    override fun docTosRobotVideoMandatory(value: String): CharSequence {
        return "Your session audio and video will be recorded. Idenza uses automation to verify your identity. Read more about personal data processing in Idenza's {{1}}".replace(
            "{{1}}",
            value
        )
    }

    /**
     * Label without a countdown; formatResendCountdown returns the same word followed by a value
     * in parentheses.
     */
    override fun scanAadhaarOtpResendButton(): CharSequence {
        return resendButton
    }

    override fun nfcStep2DescriptionDocument(): CharSequence {
        return alignPhoneDocumentInstruction
    }

    /**
     * Returns the single sentence that also opens formatWillBeRecordedNotice's longer text.
     */
    override fun docTos2RobotVideoMandatory(): CharSequence {
        return recordedConsentText
    }

    override fun portraitWithIdCardTitle(): CharSequence {
        return selfieIdCardTitle
    }

    override fun genericDocumentTitle(): CharSequence {
        return documentNotIdentifiedTitle
    }

    override fun nfcConnectedDescriptionDocument(): CharSequence {
        return keepPhoneDocumentStillInstruction
    }

    override fun portraitWithResidencePermitTip(): CharSequence {
        return selfieResidencePermitInstruction
    }

    override fun nfcDataEntryMissingDescription(): CharSequence {
        return passportInfoPrompt
    }

    override val setupErrorTitle: CharSequence get() {
        // Overridden as a property with a custom getter rather than as a function, so it is read
        // as setupErrorTitle with no parentheses; the getter runs on each read and hands back the
        // same field each time.
        return systemHiccupTitle
    }

    override fun residencePermitIdCardSubtitle(): CharSequence {
        return idCardInsteadOfResidencePermitMessage
    }

    override fun qrCodeInstructionText(): CharSequence {
        return aadhaarQrInstruction
    }

    override fun idCardLabel(): CharSequence {
        // idCardLabel reads idCardOption and idCard reads idCardLower, two fields with equal text,
        // so the capitalisation of each form can change on its own.
        return idCardOption
    }

    override val aadhaarErrorDescription: CharSequence get() {
        return remainingDataNote
    }

    override val documentSelectionDescription: CharSequence get() {
        return documentNotIdentifiedRetry
    }

    override fun footerText(): CharSequence {
        return decisionFinalizedStatus
    }

    override fun canNumberInfoDescription(): CharSequence {
        return canLocationNote
    }

    override fun introTitle(): CharSequence {
        return getVerifiedTitle
    }

    override fun residencePermitTip(): CharSequence {
        return residencePermitClearInstruction
    }

    override fun portraitWithDriversLicenseTip(): CharSequence {
        return selfieDriverLicenseInstruction
    }

    override fun selfieVariantText(): CharSequence {
        return selfieWithIdAndPhotosRequirement
    }

    override fun detailText(): CharSequence {
        return documentInspectedStatus
    }

    override fun uploadDecisionDescription(): CharSequence {
        return magicSubtitle
    }

    override fun idCardPassportSubtitle(): CharSequence {
        return passportInsteadOfIdCardMessage
    }

    override fun residencePermitBackTitle(): CharSequence {
        return backResidencePermitInstruction
    }

    override fun driversLicenseLabel(): CharSequence {
        return driverLicenseOption
    }

    override val nfcNotAvailableDescription: CharSequence get() {
        return nfcRequiredMessage
    }

    override val documentNfcErrorTitle: CharSequence get() {
        return chipMissingTitle
    }

    override fun residencePermitFrontTitle(): CharSequence {
        return residencePermitFrontInstruction
    }

    override fun autocaptureSelfieManual(): CharSequence {
        return manualTryLink
    }

    override fun nfcInstructionsPassportButton(): CharSequence {
        return scanPassportButton
    }

    override fun barcodeFeedbackTitle(): CharSequence {
        return barcodeScannedTitle
    }

    override fun uploadCompleteButton(): CharSequence {
        // Same "Continue" text as nfcContinueButton and uploadDecisionTimeoutButton, reached
        // through continuePrompt so it can change alone; uploadCompleteTitle pairs it with
        // pleaseWaitPrompt.
        return continuePrompt
    }

    override fun driversLicensePassportSubtitle(): CharSequence {
        return passportInsteadOfDriverLicenseMessage
    }

    override fun poaDocumentSelectTitle(): CharSequence {
        return aboutDocumentHeading
    }

    override fun driversLicenseBackAfterBarcodeTitle(): CharSequence {
        return driverLicenseBarcodeInstruction
    }

    override fun driversLicenseBackTitle(): CharSequence {
        return backDriverLicenseTitle
    }

    override fun driversLicenseFrontTitle(): CharSequence {
        return driverLicenseFrontInstruction
    }

    override fun processingAnnouncement(): CharSequence {
        return addressPleaseWaitPrompt
    }

    override fun utilityCaptureTitle(): CharSequence {
        return addressPhotoInstruction
    }

    override fun portraitTitle(): CharSequence {
        return selfieTitle
    }

    override val consentItem1: CharSequence get() {
        return purposeVerify
    }

    override fun nfcStep1DescriptionDocument(): CharSequence {
        return holdPhoneOnDocumentInstruction
    }

    override fun nfcDataEntryTitle(): CharSequence {
        return confirmPassportInfoTitle
    }

    override fun nfcCancelButton(): CharSequence {
        return skipButton
    }

    override fun qrCodeTitle(): CharSequence {
        return scanQrTitle
    }

    override fun portraitTip(): CharSequence {
        return faceInFrameInstruction
    }

    override val cameraAccessErrorDescription: CharSequence get() {
        return cameraProblemMessage
    }

    override val textG: CharSequence get() {
        // Returns the queue's go-ahead label without "!"; handoverCta returns the exclamation form
        // from letsGoButton.
        return letsGoLabel
    }

    override fun scanAadhaarNumberInputHint(): CharSequence {
        return aadhaarNumberPlaceholder
    }

    override fun utilityUploadFile(): CharSequence {
        return uploadFileButton
    }

    override fun simpleDialogNeutralConsent(): CharSequence {
        return otpSmsEmailMessage
    }

    override val consentMessage: CharSequence get() {
        return processingDisclosure
    }

    override fun scanAadhaarNumberInputTitle(): CharSequence {
        return aadhaarNumberTitle
    }

    override fun preselectedDriversLicenseTitle(): CharSequence {
        return usingDriverLicenseQuestion
    }

    override fun queueReadyTitle(): CharSequence {
        return yourTurnTitle
    }

    override fun nfcDoneDescriptionPassport(): CharSequence {
        return removePassportNote
    }

    override fun nfcConnectedTitle(): CharSequence {
        return connectionEstablishedTitle
    }

    override val networkErrorTitle: CharSequence get() {
        return connectionCheckTitle
    }

    override fun cameraSelfieNoteFlash(): CharSequence {
        return lowLightWarning
    }

    override fun nfcInstructionsPassportDescription(): CharSequence {
        return passportScanCloseInstruction
    }

    override fun uploadDecisionTitle(): CharSequence {
        return thankYouFinalTitle
    }

    override fun driversLicense(): CharSequence {
        return driverLicenseLower
    }

    override val dialogPositiveButton: CharSequence get() {
        // "Exit" is also the text of errorCancelButton and nfcExitButton, each read from its own
        // field, so the three labels can be reworded separately.
        return exitLabel
    }

    override fun titleText(): CharSequence {
        return imageQualityCheckingStatus
    }

    override fun nfcBiometricCardDescription(): CharSequence {
        return documentIconInstruction
    }

    override fun canNumberInfoTitle(): CharSequence {
        return whereIsCanQuestion
    }

    override fun driversLicenseResidencePermitSubtitle(): CharSequence {
        return residencePermitInsteadOfDriverLicenseMessage
    }

    override fun documentSelectTitle(): CharSequence {
        return idTypePrompt
    }

    override fun documentSelectedTitle(): CharSequence {
        return passportOpenPrompt
    }

    override val microphoneErrorDescription: CharSequence get() {
        return microphoneInUseMessage
    }

    override fun preselectedPassportTitle(): CharSequence {
        return usingPassportQuestion
    }

    override fun cantDetectFace(): CharSequence {
        return aloneInPhotoInstruction
    }

    override val consentDeclineButton: CharSequence get() {
        return cancelButton
    }

    override fun invoiceTitle(): CharSequence {
        return invoiceOption
    }

    /**
     * Label without a countdown; formatNoCodeReceivedCountdown adds the value in parentheses after
     * the same words.
     */
    override fun scanAadhaarOtpNoCodeButton(): CharSequence {
        return noCodeReceivedLabel
    }

    override fun newFlowUploadFinishedTitle(): CharSequence {
        return thankYouDoneTitle
    }

    override val microphoneErrorTitle: CharSequence get() {
        return microphoneInUseTitle
    }

    override fun portraitWithDriversLicenseTitle(): CharSequence {
        return selfieDriverLicenseTitle
    }

    override fun nfcCanInputHint(): CharSequence {
        return canDefinitionNote
    }

    /**
     * Returns ", ", two characters including the space, so joined items need no extra padding.
     */
    override fun separator(): CharSequence {
        return listSeparator
    }

    override fun documentSelectDefaultInstruction(): CharSequence {
        return otherCountryPrompt
    }

    override val documentMatchedDescription: CharSequence get() {
        return searchCountry
    }

    override fun nfcFailedTitle(): CharSequence {
        return scanFailedTitle
    }

    override fun uploadDecisionTimeoutButton(): CharSequence {
        return continueAuthButton
    }

    override fun nfcBiometricCardButtonNo(): CharSequence {
        return iconNotFoundOption
    }

    override val consentTitle: CharSequence get() {
        return consentPrompt
    }

    override fun nfcInstructionsOpenPassportDescription(): CharSequence {
        return passportScanNfcInstruction
    }

    override fun canNumberInfoOkButton(): CharSequence {
        return okButton
    }

    override fun scanAadhaarNumberInputInvalid(): CharSequence {
        return aadhaarInvalidMessage
    }

    override fun fullDialogNegativeConsent(): CharSequence {
        return aadhaarNoConsentText
    }

    override val networkErrorDescription: CharSequence get() {
        return connectionDownMessage
    }

    override val cameraStartErrorTitle: CharSequence get() {
        // Reads cameraUncoveredRequirement, declared with the before-you-start checklist. No other
        // member reads that field, so editing it changes only this property.
        return cameraUncoveredRequirement
    }

    override val dialogNegativeButton: CharSequence get() {
        return backToQueueButton
    }

    override fun driversLicenseTip(): CharSequence {
        return driverLicenseClearInstruction
    }

    override val consentItem3: CharSequence get() {
        return biometricRetention
    }

    override fun uploadDecisionPoaDoneDescription(): CharSequence {
        return addressSubmittedMessage
    }

    override fun labelText(): CharSequence {
        return processingPhotosStatus
    }

    /**
     * This text is quoted inside aadhaarConsentText, so it must not change alone.
     */
    override fun simpleDialogProceedButton(): CharSequence {
        return agreeButton
    }

    override fun nfcStep2DescriptionPassport(): CharSequence {
        return alignPhonePassportInstruction
    }

    override fun qrCodeExpiredText(): CharSequence {
        // Reads qrScannedTitle, a success text ending in "!", while barcodeFeedbackTitle's barcode
        // success text has no exclamation mark.
        return qrScannedTitle
    }

    override fun handoverCta(): CharSequence {
        return letsGoButton
    }

    override fun nfcBiometricCardTitle(): CharSequence {
        return iconQuestion
    }

    override val nfcDisabledTitle: CharSequence get() {
        return enableNfcTitle
    }

    override fun headerText(): CharSequence {
        return finalizingDecisionStatus
    }

    override val errorCancelButton: CharSequence get() {
        return exitButton
    }

    override fun fullDialogDescription(): CharSequence {
        return otpSmsEmailNote
    }

    override fun fullDialogProceedButton(): CharSequence {
        return proceedButton
    }

    override fun nfcUseDifferentDocumentButton(): CharSequence {
        return useDifferentDocumentButton
    }

    override val sessionErrorDescription: CharSequence get() {
        return sessionExpiredMessage
    }

    override fun portraitWithResidencePermitTitle(): CharSequence {
        return selfieResidencePermitTitle
    }

    override val documentNfcErrorDescription: CharSequence get() {
        return chipMissingMessage
    }

    override fun queueWaitTitle(): CharSequence {
        return inQueueTitle
    }

    override fun uploadDecisionDoneDescription(): CharSequence {
        return verificationTimeNote
    }

    override fun passportResidencePermitSubtitle(): CharSequence {
        return residencePermitInsteadOfPassportMessage
    }

    override fun nfcExitButton(): CharSequence {
        return exitQueueButton
    }

    override fun scanAadhaarOtpInputInvalid(): CharSequence {
        return otpIncorrectMessage
    }

    override fun scanAadhaarNumberInputDescription(): CharSequence {
        return aadhaarNumberPrompt
    }

    override fun leadingStepText(): CharSequence {
        return validIdRequirement
    }

    /**
     * The returned label ends in a space, so a joined list can follow it with no extra spacing.
     */
    override fun utilityStep2DocsListTitle(): CharSequence {
        return acceptedDocumentsLabel
    }

    override val unsupportedSdkVersionTitle: CharSequence get() {
        return newVersionTitle
    }

    override fun qrCodeInstruction(): CharSequence {
        return refocusLabel
    }

    override fun docTos2PpCifas(): CharSequence {
        return dataProtectionInfo
    }

    override fun portraitWithPassportTip(): CharSequence {
        return selfiePassportInstruction
    }

    override fun driversLicenseIdCardSubtitle(): CharSequence {
        return idCardInsteadOfDriverLicenseMessage
    }

    override fun docTos2PpAlone(): CharSequence {
        return privacyNoticeLinkLabel
    }

    override fun barcodeFeedbackText(): CharSequence {
        return barcodeScanPrompt
    }

    override fun nfcCanInputDescription(): CharSequence {
        return canDescription
    }

    override fun portraitWithIdCardTip(): CharSequence {
        return selfieIdCardInstruction
    }

    override fun uploadFinishedTitle(): CharSequence {
        return thankYouTitle
    }

    override fun passportTip(): CharSequence {
        return passportClearInstruction
    }

    override fun nfcDoneTitle(): CharSequence {
        return successTitle
    }

    override fun documentSelectInstruction(): CharSequence {
        return documentTypePrompt
    }

    override fun poaDocumentSelectSubtitle(): CharSequence {
        return proofOfAddressInstruction
    }

    override val takePhoto: CharSequence get() {
        return takePhotoButton
    }

    override val sessionErrorTitle: CharSequence get() {
        return ohNoTitle
    }

    override fun residencePermitPassportSubtitle(): CharSequence {
        return passportInsteadOfResidencePermitMessage
    }

    override fun nfcStep3DescriptionDocument(): CharSequence {
        return moveToLocateDocumentChipInstruction
    }

    override fun idCardFrontTitle(): CharSequence {
        return idCardFrontInstruction
    }

    override fun proceedButtonLabel(): CharSequence {
        return takePhotoLabel
    }

    override fun scanAadhaarNumberInputLabel(): CharSequence {
        return aadhaarNumberLabel
    }

    override fun bankStatementTitle(): CharSequence {
        return bankStatementOption
    }

    override fun queueMissedTitle(): CharSequence {
        return lateTitle
    }

    override fun uploadFinishedDescription(): CharSequence {
        return verificationSubmittedMessage
    }

    /**
     * Returns "ID card" with its capitals kept, the same text as getIdCardOption, whereas the
     * other *Lower getters return lower-case labels.
     */
    override fun idCard(): CharSequence {
        return idCardLower
    }

    override fun closeButtonText(): CharSequence {
        return closeButton
    }

    override fun utilityStep2DocsListOlder(): CharSequence {
        return documentAgeRequirement
    }

    override fun nfcRetryButton(): CharSequence {
        return reconnectButton
    }

    override fun passport(): CharSequence {
        return passportLower
    }

    override fun autocaptureSelfieDescription(): CharSequence {
        return faceClearlyVisibleInstruction
    }

    override fun nfcConnectionLostDescription(): CharSequence {
        return connectionLostMessage
    }

    override fun customClosingText(): CharSequence {
        return beforeYouStartHeading
    }

    override val recordAudioErrorDescription: CharSequence get() {
        return microphonePermissionMessage
    }

    /**
     * Returns the sentence with a bare <a> tag around the link words. formatReadMorePrivacyNotice
     * builds the same sentence from caller-supplied link text, without the tag.
     */
    override fun docTos2Hybrid(): CharSequence {
        return readMorePrivacyLink
    }

    override fun idCardDriversLicenseSubtitle(): CharSequence {
        return driverLicenseInsteadOfIdCardMessage
    }

    override fun utilityInstruction(): CharSequence {
        return addressVisibilityInstruction
    }

    override fun nfcStep3DescriptionPassport(): CharSequence {
        return moveToLocateChipInstruction
    }

    override val singleDocumentDescription: CharSequence get() {
        // The singleDocument pair is the singleDocumentTitle property, reading
        // idAndSelfieRequestMessage, and this "Please wait…" text from pleaseWaitNote.
        return pleaseWaitNote
    }

    override fun titleLayoutDescription(): CharSequence {
        return addressMagicSubtitle
    }

    override fun nfcConnectedDescriptionPassport(): CharSequence {
        return keepPhoneStillInstruction
    }

    override fun nfcConnectionLostTitle(): CharSequence {
        return connectionLostTitle
    }

    override val cameraAccessErrorTitle: CharSequence get() {
        return cameraPermissionTitle
    }

    override fun nfcDoneDescriptionDocument(): CharSequence {
        return removePhoneFromDocumentNote
    }

    override fun nfcContinueButton(): CharSequence {
        return continueButton
    }

    override fun uploadNotificationText(): CharSequence {
        return uploadWaitMessage
    }

    override fun bodyText(): CharSequence {
        return inspectingDocumentStatus
    }

    override fun nfcInstructionsDocumentTitle(): CharSequence {
        return scanDocumentIntro
    }

    override fun scanAadhaarOtpInputDescription(): CharSequence {
        return otpDigitsPrompt
    }

    override fun nfcInstructionsDocumentButton(): CharSequence {
        return scanDocumentButton
    }

    override fun nfcStep1DescriptionPassport(): CharSequence {
        return holdPhoneOnPassportInstruction
    }

    override fun handoverNextCamera(): CharSequence {
        return cameraPermissionMessage
    }

    override fun nfcInstructionsDocumentDescription(): CharSequence {
        return scanDocumentNfcInstruction
    }

    override fun docTosText(): CharSequence {
        return personalDataReadMore
    }

    /**
     * This text is quoted inside formatBiometricConsentAcknowledgement, so it must not change
     * alone.
     */
    override val consentAgreeButton: CharSequence get() {
        return consentButton
    }

    override fun docTos2PpCombo(): CharSequence {
        return biometricNoticeLong
    }

    override fun handoverNextGuide(): CharSequence {
        return idPhotosRequirement
    }

    override fun scanAadhaarOtpInputLabel(): CharSequence {
        return authOtpLabel
    }

    override val nfcDisabledDescription: CharSequence get() {
        return nfcAccessMessage
    }

    override val loadingText: CharSequence get() {
        return pleaseWaitEllipsis
    }

    override val consentLinkLabel: CharSequence get() {
        return privacyNoticeTitle
    }

    override fun simpleDialogDescription(): CharSequence {
        return aadhaarConsentText
    }

    override fun unknownDocumentTitle(): CharSequence {
        return photoPageInstruction
    }

    override val uploadingFailedTitle: CharSequence get() {
        return uploadFailedTitle
    }

    override fun queueMissedDescription(): CharSequence {
        return lateMessage
    }

    override fun queueReadyVerifyCounter(): CharSequence {
        return beginTimeLabel
    }

    override val documentMatchedTitle: CharSequence get() {
        return countryNotSupported
    }

    override fun scanAadhaarNumberInputIncomplete(): CharSequence {
        return aadhaarDigitsNote
    }

    override val documentNfcErrorRetryButton: CharSequence get() {
        return skipScanButton
    }

    override fun documentSelectedInstruction(): CharSequence {
        return passportPortraitNote
    }

    override fun idCardBackTitle(): CharSequence {
        return backIdCardInstruction
    }

    override fun passportDriversLicenseSubtitle(): CharSequence {
        return driverLicenseInsteadOfPassportMessage
    }

    override fun inflowMultipleFaces(): CharSequence {
        return selfieIntroTitle
    }

    override fun taxStatementTitle(): CharSequence {
        return taxStatementOption
    }

    override val aadhaarErrorTitle: CharSequence get() {
        return aadhaarProcessingErrorTitle
    }

    override fun utilityWaitingDescription(): CharSequence {
        return addressWaitSubtitle
    }

    override fun preselectedResidencePermitTitle(): CharSequence {
        return usingResidencePermitQuestion
    }

    override fun qrCodeHintText(): CharSequence {
        return qrLightingHint
    }

    override fun passportLabel(): CharSequence {
        return passportOption
    }

    override fun nfcBiometricCardButtonYes(): CharSequence {
        return iconFoundOption
    }

    override fun valueText(): CharSequence {
        return photosProcessedStatus
    }

    override val singleDocumentTitle: CharSequence get() {
        return idAndSelfieRequestMessage
    }

    override fun nfcInstructionsPassportTitle(): CharSequence {
        return passportScanIntro
    }

    override fun nfcStepTitle(): CharSequence {
        return readyToScanTitle
    }

    override fun nfcDataEntryMissingTitle(): CharSequence {
        return enterPassportInfoTitle
    }

    override fun hintResidencePermitBack(): CharSequence {
        return turnResidencePermitAround
    }

    override val nfcNotAvailableTitle: CharSequence get() {
        return ohNoNfcTitle
    }

    override val closeButtonDescription: CharSequence get() {
        return inputFieldLabel
    }

    override val recordAudioErrorTitle: CharSequence get() {
        return microphonePermissionTitle
    }

    override fun documentSelectStartButton(): CharSequence {
        return verifyMeButton
    }

    override fun fullDialogTitle(): CharSequence {
        return authenticatePrompt
    }

    override fun defaultTitle(): CharSequence {
        // Reads the note without the extra item; titleForNigeria reads the longer note, and both
        // start with "Note:".
        return schoolIdNotSupportedNote
    }

    override fun introDescriptionDocOnly(): CharSequence {
        return idRequestMessage
    }

    override fun introDescriptionSelfieOnly(): CharSequence {
        return selfieRequestMessage
    }

    override fun poaIntroTitle(): CharSequence {
        return addressIntroTitle
    }

    override fun queueWaitPeopleCounter(): CharSequence {
        return peopleInQueueLabel
    }

    override val setupErrorDescription: CharSequence get() {
        return apologyRetryMessage
    }

    override fun passportIdCardSubtitle(): CharSequence {
        return idCardInsteadOfPassportMessage
    }

    override val uploadingFailedDescription: CharSequence get() {
        return uploadApologyMessage
    }

    override fun residencePermit(): CharSequence {
        return residencePermitLower
    }

    override fun nfcFailedDescription(): CharSequence {
        return scanFailedMessage
    }

    override fun portraitWithPassportTitle(): CharSequence {
        return selfiePassportTitle
    }

    override fun idCardTip(): CharSequence {
        return idCardClearInstruction
    }

    override fun autocaptureSelfieTitle(): CharSequence {
        return centerFaceInstruction
    }

    override fun preselectedIdCardTitle(): CharSequence {
        return usingIdCardQuestion
    }

    override val documentSelectionTitle: CharSequence get() {
        return documentQuestion
    }

    override fun utilityBillTitle(): CharSequence {
        return utilityBillOption
    }

    override val errorRetryButton: CharSequence get() {
        return tryAgainButton
    }

    override fun fullDialogPositiveConsent(): CharSequence {
        return aadhaarTransferConsentText
    }

    override fun utilityStep2DocsListAccepted(): CharSequence {
        return acceptedAddressDocuments
    }

    override val consentItem2: CharSequence get() {
        return purposeFraud
    }

    override fun scanAadhaarOtpInputHint(): CharSequence {
        return otpDelayNote
    }

    override fun hintDriversLicenseBackTitle(): CharSequence {
        return turnDriverLicenseAround
    }

    override fun residencePermitLabel(): CharSequence {
        return residencePermitOption
    }

    override fun scanAadhaarOtpInputTitle(): CharSequence {
        return enterOtpTitle
    }

    override fun selfieText(): CharSequence {
        return selfieRequirement
    }

    override val allowAccessButton: CharSequence get() {
        return allowAccessButtonText
    }

    override fun subtitleText(): CharSequence {
        return imageQualityCheckedStatus
    }

    override val aadhaarErrorRetryButton: CharSequence get() {
        return continueAuthenticationButton
    }

    override fun queueReadyDescription(): CharSequence {
        return readyToVerifyMessage
    }

    /**
     * Returns the single sentence that also opens formatMayBeRecordedNotice's longer text.
     */
    override fun docTos2RobotVideoOptional(): CharSequence {
        return mayBeRecordedText
    }

    override fun nfcCanInputTitle(): CharSequence {
        return enterCanTitle
    }

    override fun closingText(): CharSequence {
        return wellLitRequirement
    }

    override fun nfcDataEntryBirthdate(): CharSequence {
        return dateOfBirthLabel
    }

    override val consentHeading: CharSequence get() {
        return servicePurposeHeading
    }

    override fun simpleDialogTitle(): CharSequence {
        // Reads doneTitle, "Done!", while the NFC done title comes from successTitle through
        // nfcDoneTitle.
        return doneTitle
    }

    override fun idCardResidencePermitSubtitle(): CharSequence {
        return residencePermitInsteadOfIdCardMessage
    }

    override fun hintIdCardBack(): CharSequence {
        return turnIdCardAround
    }

    override fun handoverNextStepAll(): CharSequence {
        return selfieIdPhotosAndSelfieWithIdRequirement
    }

    override fun nfcDataEntryPassportExpire(): CharSequence {
        return dateOfExpiryLabel
    }

    override fun residencePermitDriversLicenseSubtitle(): CharSequence {
        return driverLicenseInsteadOfResidencePermitMessage
    }

    override val dialogMessage: CharSequence get() {
        return exitVerificationMessage
    }

    override fun canNumberInfoNote(): CharSequence {
        return canAlternateLocationNote
    }

    override fun scanV2DriversLicenseInstructions(): CharSequence {
        return backDriverLicenseInstruction
    }

    override fun passportSignatureTitle(): CharSequence {
        return openPassportPhotoInstruction
    }

    override fun standaloneClosingText(): CharSequence {
        return selfieAndIdPhotosRequirement
    }

    override fun documentSelectDefaultTitle(): CharSequence {
        return selectIssuingCountry
    }

    override fun uploadCompleteTitle(): CharSequence {
        // One of four members returning "Please wait…" from separate fields; loadingText,
        // singleDocumentDescription and processingAnnouncement are the others, and
        // uploadNotificationText uses three ASCII dots instead.
        return pleaseWaitPrompt
    }

    override fun genericDocumentSubtitle(): CharSequence {
        return selectDocumentTypeTitle
    }

    override fun titleLayoutHeading(): CharSequence {
        return addressConfirmTitle
    }

    override fun passportTitle(): CharSequence {
        return passportPhotoPageInstruction
    }

    override val unsupportedSdkVersionDescription: CharSequence get() {
        return outdatedAppMessage
    }

    override fun queueWaitEtaCounter(): CharSequence {
        return estimatedWaitLabel
    }

    override fun titleForNigeria(): CharSequence {
        return schoolIdNinNotSupportedNote
    }

    override fun unknownDocumentText(): CharSequence {
        return governmentIdNotice
    }

    override fun nfcCanInputLabel(): CharSequence {
        return canNumberLabel
    }

    override val dialogTitle: CharSequence get() {
        return leavingSoonTitle
    }

    override fun newFlowUploadFinishedDescription(): CharSequence {
        return verificationSubmittedNote
    }

    override fun nfcDataEntryPassportNumber(): CharSequence {
        // Last of the three passport data-entry labels. All three use title case, as
        // aadhaarNumberLabel and canNumberLabel do, unlike the sentence-case document option
        // labels.
        return passportNumberLabel
    }
}
