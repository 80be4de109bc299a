package com.garsavex.sdk.internal

/**
 * Implements LocalizedStrings by reading fixed keys from the map given at construction. Every read
 * goes through Map.getValue, so a key that is absent throws NoSuchElementException when its method
 * is called, not when the object is built. A map missing one key therefore fails only on the
 * screen that asks for it. Lookups are exact and case-sensitive: "vrff.PASSPORT" and
 * "vrff.passport" are different keys, and a trailing space in a stored key means no match. Nothing
 * is cached; each call reads the map again, and the held reference is the one passed in.
 */
internal class MapLocalizedStrings(private val values: Map<String, String>) : LocalizedStrings {
    override fun finishTitle(): CharSequence {
        return values.getValue("vrff.finish.title")
    }

    /**
     * The only templating here is String.replace(String, String), which is literal rather than
     * regex and swaps every "{{1}}" in one pass. A stored text such as "Hi {{1}}, {{1}}" with arg1
     * "Ann" gives "Hi Ann, Ann". If arg1 itself contains "{{1}}", that text stays in the result
     * and is not substituted again. An empty arg1 removes the marker, and a template without the
     * marker comes back unchanged. No other form is filled in: "{{2}}", "{1}" or "%s" reach the
     * caller as stored.
     */
    override fun activeConsentDescription4(arg1: String): CharSequence {
        return values.getValue("vrff.active.consent.description.4").replace("{{1}}", arg1)
    }

    override fun inflowDescriptionWrongDocNoDoc(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.NO_DOC")
    }

    override fun utilityInstruction(): CharSequence {
        return values.getValue("vrff.utility.instruction")
    }

    override fun takePhoto(): CharSequence {
        return values.getValue("vrff.take.photo")
    }

    override fun errSessionTitle(): CharSequence {
        return values.getValue("vrff.err.session.title")
    }

    override fun inflowDescriptionWrongDocResidencePermitPassport(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.RESIDENCE_PERMIT.PASSPORT")
    }

    override fun nfcScanDocStep2Description(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.step2.description")
    }

    /**
     * arg1 is a String, so any number is formatted by the caller. A stored text such as "Resend in
     * {{1}}" with "30" gives "Resend in 30". This key uses "nocode", not "no_code".
     */
    override fun scanAadhaarOtpNoCodeCounter(arg1: String): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.nocode.counter").replace("{{1}}", arg1)
    }

    override fun cameraTitleIdCardFront(): CharSequence {
        return values.getValue("vrff.camera.title.ID_CARD.front")
    }

    override fun utilityTakePhoto(): CharSequence {
        return values.getValue("vrff.utility.take.photo")
    }

    override fun scanAadhaarNumberInputLabel(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.label")
    }

    override fun bankStatement(): CharSequence {
        // Bare document-type keys are the type name in uppercase after "vrff."; the ".listitem"
        // keys for the same types are separate entries.
        return values.getValue("vrff.BANK_STATEMENT")
    }

    override fun queueMissedTitle(): CharSequence {
        return values.getValue("vrff.queue.missed.title")
    }

    override fun finishDescription(): CharSequence {
        return values.getValue("vrff.finish.description")
    }

    /**
     * Same literal replace as the other one-argument methods. Only "{{1}}" is filled, and every
     * occurrence of it is filled.
     */
    override fun scanAadhaarOtpResendCounter(arg1: String): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.resend.counter").replace("{{1}}", arg1)
    }

    override fun idCardListItem(): CharSequence {
        return values.getValue("vrff.ID_CARD.listitem")
    }

    override fun close(): CharSequence {
        return values.getValue("vrff.close")
    }

    override fun utilityStep2DocsListOlder(): CharSequence {
        return values.getValue("vrff.utility.step2.docs.list.older")
    }

    override fun nfcScanConnectionLostButtonReconnect(): CharSequence {
        return values.getValue("vrff.nfc.scan.connectionlost.button.reconnect")
    }

    override fun passportListItem(): CharSequence {
        return values.getValue("vrff.PASSPORT.listitem")
    }

    override fun cameraSelfieDescription(): CharSequence {
        return values.getValue("vrff.camera.selfie.description")
    }

    override fun countrySelectUnsupportedTitle(arg1: String): CharSequence {
        return values.getValue("vrff.country.select.unsupported.title").replace("{{1}}", arg1)
    }

    override fun nfcScanConnectionLostDescription(): CharSequence {
        return values.getValue("vrff.nfc.scan.connectionlost.description")
    }

    override fun handoverNextGuide(): CharSequence {
        return values.getValue("vrff.handover.next.guide")
    }

    override fun errMicrophoneDescription(): CharSequence {
        return values.getValue("vrff.err.microphone.description")
    }

    override fun docTos2PpCombo(): CharSequence {
        return values.getValue("vrff.doc.tos2.PP.combo")
    }

    override fun inflowDescriptionWrongDocIdCardDriversLicense(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.ID_CARD.DRIVERS_LICENSE")
    }

    override fun utilityStep2Description(): CharSequence {
        return values.getValue("vrff.utility.step2.description")
    }

    /**
     * This templated key is "vrff.doc.tos2.PP"; the keys with further segments such as ".alone",
     * ".combo" and ".cifas" take no argument and are read raw.
     */
    override fun docTos2Pp(arg1: String): CharSequence {
        return values.getValue("vrff.doc.tos2.PP").replace("{{1}}", arg1)
    }

    override fun nfcScanStep2Description(): CharSequence {
        return values.getValue("vrff.nfc.scan.step2.description")
    }

    override fun waitingV2Title(): CharSequence {
        // The key segment is lowercase "waitingv2" even though the method name is camel-cased.
        // Keys are case-sensitive, so the casing must match the map exactly.
        return values.getValue("vrff.waitingv2.title")
    }

    override fun utilityIntroDescriptionNoName(): CharSequence {
        return values.getValue("vrff.utility.intro.description.noname")
    }

    override fun nfcScanConnectedDescription(): CharSequence {
        return values.getValue("vrff.nfc.scan.connected.description")
    }

    override fun nfcScanConnectionLostTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.connectionlost.title")
    }

    override fun errCameraTitle(): CharSequence {
        return values.getValue("vrff.err.camera.title")
    }

    /**
     * arg1 is inserted verbatim with no trimming or number formatting. "12" gives "12", and " 12 "
     * keeps its spaces.
     */
    override fun queueWaitDescriptionMin(arg1: String): CharSequence {
        return values.getValue("vrff.queue.wait.description.min").replace("{{1}}", arg1)
    }

    override fun nfcScanDocDoneDescription(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.done.description")
    }

    /**
     * The key ends in ".btn" rather than ".button". Both suffixes occur in this class, so check
     * the literal before renaming.
     */
    override fun finishButton(): CharSequence {
        return values.getValue("vrff.finish.btn")
    }

    override fun uploadCancelWarning(): CharSequence {
        return values.getValue("vrff.upload.cancel.warning")
    }

    override fun waitingV2StepMatching(): CharSequence {
        return values.getValue("vrff.waitingv2.step.matching")
    }

    override fun nfcGuideDocTitle(): CharSequence {
        return values.getValue("vrff.nfc.guide.doc.title")
    }

    override fun scanAadhaarOtpInputTitle(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.title")
    }

    override fun docTosRobotVideoOptional(arg1: String): CharSequence {
        return values.getValue("vrff.doc.tos.robot.video.optional").replace("{{1}}", arg1)
    }

    override fun nfcGuideDocButton(): CharSequence {
        return values.getValue("vrff.nfc.guide.doc.button")
    }

    override fun nfcScanStep1Description(): CharSequence {
        return values.getValue("vrff.nfc.scan.step1.description")
    }

    override fun errCameraDescription(): CharSequence {
        return values.getValue("vrff.err.camera.description")
    }

    override fun nfcGuideDocDescription(): CharSequence {
        return values.getValue("vrff.nfc.guide.doc.description")
    }

    override fun docTos2PpAlone(): CharSequence {
        return values.getValue("vrff.doc.tos2.PP.alone")
    }

    override fun activeConsentButtonConsent(): CharSequence {
        return values.getValue("vrff.active.consent.btn.consent")
    }

    override fun utilityIntroDescription(arg1: String): CharSequence {
        return values.getValue("vrff.utility.intro.description").replace("{{1}}", arg1)
    }

    override fun activeConsentDescription2(): CharSequence {
        return values.getValue("vrff.active.consent.description.2")
    }

    override fun handoverNextStepDocs(): CharSequence {
        return values.getValue("vrff.handover.next.step.docs")
    }

    override fun inflowInEndTitle(): CharSequence {
        return values.getValue("vrff.inflow.in.end.title")
    }

    override fun scanAadhaarOtpInputLabel(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.label")
    }

    override fun errDeviceNfcDisabledDescription(): CharSequence {
        return values.getValue("vrff.err.device.nfc.disabled.description")
    }

    override fun uploadProgressTitle(): CharSequence {
        return values.getValue("vrff.upload.progress.title")
    }

    override fun docTosRobotVideoMandatory(arg1: String): CharSequence {
        return values.getValue("vrff.doc.tos.robot.video.mandatory").replace("{{1}}", arg1)
    }

    override fun docTosText(): CharSequence {
        return values.getValue("vrff.doc.tos.text")
    }

    override fun scanAadhaarOtpConsentFooterYes(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.footer.yes")
    }

    override fun cameraTitleNoDoc(): CharSequence {
        return values.getValue("vrff.camera.title.NO_DOC")
    }

    override fun errUploadingTitle(): CharSequence {
        return values.getValue("vrff.err.uploading.title")
    }

    override fun queueMissedDescription(): CharSequence {
        return values.getValue("vrff.queue.missed.description")
    }

    /**
     * No substitution happens here even though the name says counter. The stored text reaches the
     * caller exactly as in the map, including any marker it holds.
     */
    override fun queueReadyVerifyCounter(): CharSequence {
        return values.getValue("vrff.queue.ready.verify.counter")
    }

    override fun countrySelectUnsupported(): CharSequence {
        return values.getValue("vrff.country.select.unsupported")
    }

    override fun scanAadhaarNumberInputIncomplete(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.incomplete")
    }

    override fun nfcDataEntryButtonSkip(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.button.skip")
    }

    override fun hintSignatureDocPassportDescription(): CharSequence {
        // The hint keys put "signature.doc" before the document type, the reverse of the
        // "hint.<TYPE>.back" keys.
        return values.getValue("vrff.hint.signature.doc.PASSPORT.description")
    }

    override fun hintIdCardBack(): CharSequence {
        return values.getValue("vrff.hint.ID_CARD.back")
    }

    override fun inflowDescriptionWrongDocPassportDriversLicense(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.PASSPORT.DRIVERS_LICENSE")
    }

    override fun autocaptureSelfieTitle(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.title")
    }

    override fun taxStatement(): CharSequence {
        return values.getValue("vrff.TAX_STATEMENT")
    }

    override fun scanAadhaarOtpErrorTitle(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.error.title")
    }

    override fun utilityWaitingDescription(): CharSequence {
        return values.getValue("vrff.utility.waiting.description")
    }

    override fun inflowTitleWrongDocResidencePermit(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.RESIDENCE_PERMIT")
    }

    override fun scanQrHint(): CharSequence {
        return values.getValue("vrff.scan.qr.hint")
    }

    override fun passport(): CharSequence {
        return values.getValue("vrff.PASSPORT")
    }

    override fun nfcBiometricCardButtonYes(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.button.yes")
    }

    override fun waitingV2StepUploadingDone(): CharSequence {
        return values.getValue("vrff.waitingv2.step.uploading.done")
    }

    override fun introDescriptionDefault(): CharSequence {
        return values.getValue("vrff.intro.description.default")
    }

    override fun nfcGuideTitle(): CharSequence {
        return values.getValue("vrff.nfc.guide.title")
    }

    override fun nfcScanStepsTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.steps.title")
    }

    override fun nfcDataEntryMissingTitle(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.missing.title")
    }

    override fun cameraTitleResidencePermitBack(): CharSequence {
        return values.getValue("vrff.camera.title.RESIDENCE_PERMIT.back")
    }

    override fun errDeviceNfcUnsupportedTitle(): CharSequence {
        return values.getValue("vrff.err.device.nfc.unsupported.title")
    }

    /**
     * The key carries a "cd" segment and an "input_field" segment that do not follow from the
     * method name. Keys here cannot be rebuilt from method names by a rule; each string literal is
     * authoritative.
     */
    override fun accessibilityInputField(): CharSequence {
        return values.getValue("vrff.accessibility.cd.input_field")
    }

    override fun errMicrophoneTitle(): CharSequence {
        return values.getValue("vrff.err.microphone.title")
    }

    override fun verifyMe(): CharSequence {
        return values.getValue("vrff.verify.me")
    }

    override fun scanAadhaarOtpConsentTitle(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.title")
    }

    override fun resubmissionNotRecognizedFullText(): CharSequence {
        return values.getValue("vrff.resubmission.not_recognized.fulltext")
    }

    override fun introDescriptionDocOnly(): CharSequence {
        return values.getValue("vrff.intro.description.doc_only")
    }

    override fun introDescriptionSelfieOnly(): CharSequence {
        return values.getValue("vrff.intro.description.selfie_only")
    }

    override fun utilityIntroTitle(): CharSequence {
        return values.getValue("vrff.utility.intro.title")
    }

    /**
     * Returned without any replace call, so the caller gets the raw stored text.
     */
    override fun queueWaitPeopleCounter(): CharSequence {
        return values.getValue("vrff.queue.wait.people.counter")
    }

    override fun errSystemDescription(): CharSequence {
        return values.getValue("vrff.err.system.description")
    }

    /**
     * In wrong_doc keys the two document segments are ordered, so "PASSPORT.ID_CARD" and
     * "ID_CARD.PASSPORT" are separate entries that need separate values. The segment order follows
     * the order in the method name.
     */
    override fun inflowDescriptionWrongDocPassportIdCard(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.PASSPORT.ID_CARD")
    }

    override fun errUploadingDescription(): CharSequence {
        return values.getValue("vrff.err.uploading.description")
    }

    override fun residencePermitListItem(): CharSequence {
        return values.getValue("vrff.RESIDENCE_PERMIT.listitem")
    }

    override fun errNfcFailedDescription(): CharSequence {
        // The key ends in ".desc", unlike the ".description" suffix used by most other description
        // keys here.
        return values.getValue("vrff.err.nfc.failed.desc")
    }

    override fun cameraTitlePassportPortrait(): CharSequence {
        // Camera title keys run as document type, then side ("front", "back", "portrait" or
        // "signature"), and each pair needs its own entry.
        return values.getValue("vrff.camera.title.PASSPORT.portrait")
    }

    override fun cameraDescriptionIdCardFront(): CharSequence {
        return values.getValue("vrff.camera.description.ID_CARD.front")
    }

    override fun autocaptureSelfieDescription(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.description")
    }

    override fun inflowTitleWrongDocIdCard(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.ID_CARD")
    }

    override fun docInstruction(): CharSequence {
        return values.getValue("vrff.doc.instruction")
    }

    override fun utilityBill(): CharSequence {
        return values.getValue("vrff.UTILITY_BILL")
    }

    override fun tryAgain(): CharSequence {
        return values.getValue("vrff.try.again")
    }

    /**
     * Reads only the override key. The plain "vrff.scan.AADHAAR.OTP.consent.footer.yes" key is
     * never tried here as a fallback, so the override key must be in the map on its own or the
     * call throws.
     */
    override fun scanOverrideGoogleAadhaarOtpConsentFooterYes(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.footer.yes")
    }

    override fun utilityStep2DocsListAccepted(): CharSequence {
        return values.getValue("vrff.utility.step2.docs.list.accepted")
    }

    override fun activeConsentDescription1Bullet2(): CharSequence {
        return values.getValue("vrff.active.consent.description.1.bullet2")
    }

    override fun scanAadhaarOtpInputDescription(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.description")
    }

    override fun cameraTitleDriversLicenseBack(): CharSequence {
        return values.getValue("vrff.camera.title.DRIVERS_LICENSE.back")
    }

    override fun residencePermit(): CharSequence {
        return values.getValue("vrff.RESIDENCE_PERMIT")
    }

    override fun scanAadhaarOtpInputHint(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.hint")
    }

    override fun handoverNextStepSelfieOnly(): CharSequence {
        return values.getValue("vrff.handover.next.step.selfie_only")
    }

    override fun allowAccess(): CharSequence {
        return values.getValue("vrff.allow.access")
    }

    override fun waitingV2StepCheckingDone(): CharSequence {
        return values.getValue("vrff.waitingv2.step.checking.done")
    }

    /**
     * Same rule as the other override keys: there is no fallback to
     * "vrff.scan.AADHAAR.OTP.consent.title" when this key is absent.
     */
    override fun scanOverrideGoogleAadhaarOtpConsentTitle(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.title")
    }

    override fun queueReadyDescription(): CharSequence {
        return values.getValue("vrff.queue.ready.description")
    }

    override fun docTos2RobotVideoOptional(): CharSequence {
        return values.getValue("vrff.doc.tos2.robot.video.optional")
    }

    override fun nfcCanInputTitle(): CharSequence {
        return values.getValue("vrff.nfc.can.input.title")
    }

    override fun handoverNextRoom(): CharSequence {
        return values.getValue("vrff.handover.next.room")
    }

    override fun nfcDataEntryBirthdate(): CharSequence {
        // "birthdate" is a single segment, unlike the dotted "passport.expire" and
        // "passport.number" keys.
        return values.getValue("vrff.nfc.data.entry.birthdate")
    }

    override fun activeConsentDescription1ListTitle(): CharSequence {
        return values.getValue("vrff.active.consent.description.1.listtitle")
    }

    override fun nfcScanDoneTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.done.title")
    }

    override fun inflowDescriptionWrongDocIdCardResidencePermit(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.ID_CARD.RESIDENCE_PERMIT")
    }

    override fun cameraTitleIdCardBack(): CharSequence {
        return values.getValue("vrff.camera.title.ID_CARD.back")
    }

    override fun handoverNextStepAll(): CharSequence {
        return values.getValue("vrff.handover.next.step.all")
    }

    override fun nfcDataEntryPassportExpire(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.passport.expire")
    }

    override fun inflowDescriptionWrongDocResidencePermitDriversLicense(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.RESIDENCE_PERMIT.DRIVERS_LICENSE")
    }

    override fun leaveSessionDescription(): CharSequence {
        return values.getValue("vrff.leave.session.description")
    }

    override fun nfcCanHelpHint2(): CharSequence {
        return values.getValue("vrff.nfc.can.help.hint.2")
    }

    override fun hintDriversLicenseBack(): CharSequence {
        return values.getValue("vrff.hint.DRIVERS_LICENSE.back")
    }

    override fun cameraTitlePassportSignature(): CharSequence {
        return values.getValue("vrff.camera.title.PASSPORT.signature")
    }

    override fun handoverNextStepDefault(): CharSequence {
        return values.getValue("vrff.handover.next.step.default")
    }

    override fun countrySelectTitle(): CharSequence {
        return values.getValue("vrff.country.select.title")
    }

    override fun waitingTitle(): CharSequence {
        return values.getValue("vrff.waiting.title")
    }

    override fun utilityTitle(): CharSequence {
        return values.getValue("vrff.utility.title")
    }

    override fun utilityStep2TitleFull(): CharSequence {
        return values.getValue("vrff.utility.step2.title.full")
    }

    override fun cameraTitlePassport(): CharSequence {
        // The title key for PASSPORT with no side is distinct from ".PASSPORT.portrait" and
        // ".PASSPORT.signature".
        return values.getValue("vrff.camera.title.PASSPORT")
    }

    override fun errVersionUnsupportedDescription(): CharSequence {
        return values.getValue("vrff.err.version.unsupported.description")
    }

    /**
     * Returned raw like the other counters that take no argument; any value has to be added by the
     * caller.
     */
    override fun queueWaitEtaCounter(): CharSequence {
        return values.getValue("vrff.queue.wait.eta.counter")
    }

    override fun resubmissionNotRecognizedFullTextNg(): CharSequence {
        // The uppercase "NG" segment must match exactly, and there is no fallback to the key
        // without it.
        return values.getValue("vrff.resubmission.not_recognized.fulltext.NG")
    }

    override fun inflowDescriptionWrongDocNoDocSingle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.NO_DOC.single")
    }

    override fun nfcCanInputLabel(): CharSequence {
        return values.getValue("vrff.nfc.can.input.label")
    }

    override fun leaveSessionTitle(): CharSequence {
        return values.getValue("vrff.leave.session.title")
    }

    override fun waitingDoneDescription(): CharSequence {
        return values.getValue("vrff.waiting.done.description")
    }

    override fun nfcDataEntryPassportNumber(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.passport.number")
    }

    override fun nfcScanDocStep3Description(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.step3.description")
    }

    override fun docTos2RobotVideoMandatory(): CharSequence {
        return values.getValue("vrff.doc.tos2.robot.video.mandatory")
    }

    override fun cameraTitleIdCardPortrait(): CharSequence {
        return values.getValue("vrff.camera.title.ID_CARD.portrait")
    }

    override fun inflowTitleWrongDocNoDoc(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.NO_DOC")
    }

    override fun nfcScanDocConnectedDescription(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.connected.description")
    }

    override fun cameraDescriptionResidencePermitPortrait(): CharSequence {
        return values.getValue("vrff.camera.description.RESIDENCE_PERMIT.portrait")
    }

    override fun nfcDataEntryMissingDescription(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.missing.description")
    }

    override fun errSystemTitle(): CharSequence {
        return values.getValue("vrff.err.system.title")
    }

    override fun inflowDescriptionWrongDocResidencePermitIdCard(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.RESIDENCE_PERMIT.ID_CARD")
    }

    override fun scanAadhaarInstructions(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.instructions")
    }

    override fun idCard(): CharSequence {
        return values.getValue("vrff.ID_CARD")
    }

    override fun scanAadhaarOtpErrorBody(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.error.body")
    }

    override fun inflowTitleWrongDocNoDocSingle(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.NO_DOC.single")
    }

    override fun waitingV2StepFinalizingDone(): CharSequence {
        return values.getValue("vrff.waitingv2.step.finalizing.done")
    }

    override fun nfcCanHelpHint1(): CharSequence {
        return values.getValue("vrff.nfc.can.help.hint.1")
    }

    override fun handoverTitle(): CharSequence {
        return values.getValue("vrff.handover.title")
    }

    override fun cameraDescriptionResidencePermitFront(): CharSequence {
        return values.getValue("vrff.camera.description.RESIDENCE_PERMIT.front")
    }

    override fun cameraDescriptionDriversLicensePortrait(): CharSequence {
        return values.getValue("vrff.camera.description.DRIVERS_LICENSE.portrait")
    }

    override fun handoverNextStepDocsAndDocSelfie(): CharSequence {
        return values.getValue("vrff.handover.next.step.docs_and_doc_selfie")
    }

    override fun waitingV2StepMatchingDone(): CharSequence {
        return values.getValue("vrff.waitingv2.step.matching.done")
    }

    override fun handoverSubtitle(): CharSequence {
        return values.getValue("vrff.handover.subtitle")
    }

    /**
     * This is the reverse pair of the PASSPORT.ID_CARD key, stored and looked up independently of
     * it.
     */
    override fun inflowDescriptionWrongDocIdCardPassport(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.ID_CARD.PASSPORT")
    }

    override fun hintResidencePermitBack(): CharSequence {
        return values.getValue("vrff.hint.RESIDENCE_PERMIT.back")
    }

    override fun driversLicense(): CharSequence {
        return values.getValue("vrff.DRIVERS_LICENSE")
    }

    override fun errDeviceNfcUnsupportedDescription(): CharSequence {
        return values.getValue("vrff.err.device.nfc.unsupported.description")
    }

    override fun nfcBiometricCardUnsupportedTitle(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.unsupported.title")
    }

    override fun cameraTitleResidencePermitFront(): CharSequence {
        return values.getValue("vrff.camera.title.RESIDENCE_PERMIT.front")
    }

    override fun autocaptureSelfieManual(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.manual")
    }

    override fun nfcDataEntryButtonScan(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.button.scan")
    }

    override fun scanSuccess(): CharSequence {
        return values.getValue("vrff.scan.success")
    }

    override fun buttonContinue(): CharSequence {
        return values.getValue("vrff.btn.continue")
    }

    override fun inflowDescriptionWrongDocDriversLicensePassport(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.DRIVERS_LICENSE.PASSPORT")
    }

    override fun utilityStep2DocsListTitle(): CharSequence {
        return values.getValue("vrff.utility.step2.docs.list.title")
    }

    /**
     * The key segment is "scanv2" in lowercase, followed by an uppercase document type.
     */
    override fun scanV2DriversLicenseInstructions(): CharSequence {
        return values.getValue("vrff.scanv2.DRIVERS_LICENSE.instructions")
    }

    override fun hintDriversLicenseBackTitle(): CharSequence {
        return values.getValue("vrff.hint.DRIVERS_LICENSE.back.title")
    }

    override fun cameraTitleDriversLicenseFront(): CharSequence {
        return values.getValue("vrff.camera.title.DRIVERS_LICENSE.front")
    }

    override fun utilityWaitingTitle(): CharSequence {
        return values.getValue("vrff.utility.waiting.title")
    }

    override fun utilityCaptureTitle(): CharSequence {
        return values.getValue("vrff.utility.capture.title")
    }

    override fun cameraSelfieTitle(): CharSequence {
        return values.getValue("vrff.camera.selfie.title")
    }

    override fun activeConsentDescription1Bullet(): CharSequence {
        return values.getValue("vrff.active.consent.description.1.bullet")
    }

    override fun nfcScanDocStep1Description(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.step1.description")
    }

    override fun nfcDataEntryTitle(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.title")
    }

    override fun buttonSkip(): CharSequence {
        return values.getValue("vrff.btn.skip")
    }

    override fun scanQrTitle(): CharSequence {
        return values.getValue("vrff.scan.qr.title")
    }

    override fun cantDetectFace(): CharSequence {
        return values.getValue("vrff.cant.detect.face")
    }

    override fun errVideoTitle(): CharSequence {
        return values.getValue("vrff.err.video.title")
    }

    override fun queueReadyButtonStart(): CharSequence {
        return values.getValue("vrff.queue.ready.button.start")
    }

    override fun scanAadhaarNumberInputHint(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.hint")
    }

    override fun utilityUploadFile(): CharSequence {
        return values.getValue("vrff.utility.upload.file")
    }

    override fun scanOverrideGoogleAadhaarOtpConsentDescription(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.description")
    }

    override fun docTos2Hybrid(): CharSequence {
        return values.getValue("vrff.doc.tos2.hybrid")
    }

    override fun scanAadhaarNumberInputTitle(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.title")
    }

    override fun inflowTitleWrongDocDriversLicense(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.DRIVERS_LICENSE")
    }

    override fun queueReadyTitle(): CharSequence {
        return values.getValue("vrff.queue.ready.title")
    }

    override fun nfcScanDoneDescription(): CharSequence {
        return values.getValue("vrff.nfc.scan.done.description")
    }

    override fun nfcScanConnectedTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.connected.title")
    }

    override fun errInternetTitle(): CharSequence {
        return values.getValue("vrff.err.internet.title")
    }

    override fun cameraSelfieNoteFlash(): CharSequence {
        return values.getValue("vrff.camera.selfie.note.flash")
    }

    override fun nfcGuideDescriptionOpenedPassportCombined(): CharSequence {
        return values.getValue("vrff.nfc.guide.description.opened.passport.combined")
    }

    override fun autocaptureSelfieDone(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.done")
    }

    override fun driversLicenseListItem(): CharSequence {
        return values.getValue("vrff.DRIVERS_LICENSE.listitem")
    }

    override fun leaveSession(): CharSequence {
        return values.getValue("vrff.leave.session")
    }

    override fun waitingV2StepChecking(): CharSequence {
        return values.getValue("vrff.waitingv2.step.checking")
    }

    override fun nfcBiometricCardDescription(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.description")
    }

    override fun nfcCanInputHint(): CharSequence {
        return values.getValue("vrff.nfc.can.input.hint")
    }

    override fun inflowDescriptionWrongDocDriversLicenseResidencePermit(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.DRIVERS_LICENSE.RESIDENCE_PERMIT")
    }

    override fun docTitle(): CharSequence {
        return values.getValue("vrff.doc.title")
    }

    override fun hintSignatureDocPassportTitle(): CharSequence {
        return values.getValue("vrff.hint.signature.doc.PASSPORT.title")
    }

    override fun errMicrophoneInUseDescription(): CharSequence {
        return values.getValue("vrff.err.microphone.in.use.description")
    }

    override fun inflowTitleWrongDocPassport(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.PASSPORT")
    }

    override fun inflowMultipleFaces(): CharSequence {
        return values.getValue("vrff.inflow.multiple.faces")
    }

    override fun activeConsentButtonCancel(): CharSequence {
        return values.getValue("vrff.active.consent.btn.cancel")
    }

    override fun invoice(): CharSequence {
        return values.getValue("vrff.INVOICE")
    }

    override fun scanAadhaarOtpNoCodeButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.nocode.btn")
    }

    override fun waitingDoneTitle(): CharSequence {
        return values.getValue("vrff.waiting.done.title")
    }

    override fun errMicrophoneInUseTitle(): CharSequence {
        return values.getValue("vrff.err.microphone.in.use.title")
    }

    override fun cameraTitleDriversLicensePortrait(): CharSequence {
        return values.getValue("vrff.camera.title.DRIVERS_LICENSE.portrait")
    }

    override fun nfcCanHelpTitle(): CharSequence {
        return values.getValue("vrff.nfc.can.help.title")
    }

    override fun separator(): CharSequence {
        // The stored value is returned untouched, so any leading or trailing whitespace that
        // spacing relies on is kept.
        return values.getValue("vrff.separator")
    }

    override fun countrySelectUnsupportedSubtitle(): CharSequence {
        return values.getValue("vrff.country.select.unsupported.subtitle")
    }

    override fun countrySelectSearchHint(): CharSequence {
        return values.getValue("vrff.country.select.search.hint")
    }

    override fun errNfcFailedTitle(): CharSequence {
        return values.getValue("vrff.err.nfc.failed.title")
    }

    override fun scanAadhaarNumberInputContinueButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.continue.btn")
    }

    override fun nfcBiometricCardButtonNo(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.button.no")
    }

    override fun activeConsentTitle(): CharSequence {
        return values.getValue("vrff.active.consent.title")
    }

    override fun scanAadhaarOtpResendButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.resend.btn")
    }

    override fun nfcGuideDescriptionClosedPassportCombined(): CharSequence {
        return values.getValue("vrff.nfc.guide.description.closed.passport.combined")
    }

    override fun nfcCanHelpButtonOk(): CharSequence {
        return values.getValue("vrff.nfc.can.help.button.ok")
    }

    override fun scanAadhaarNumberInputInvalid(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.invalid")
    }

    override fun scanOverrideGoogleAadhaarOtpConsentFooterNo(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.footer.no")
    }

    override fun errInternetDescription(): CharSequence {
        return values.getValue("vrff.err.internet.description")
    }

    override fun handoverNextCamera(): CharSequence {
        return values.getValue("vrff.handover.next.camera")
    }

    override fun queueMissedButtonBack(): CharSequence {
        return values.getValue("vrff.queue.missed.button.back")
    }

    override fun cameraDescriptionDriversLicenseFront(): CharSequence {
        return values.getValue("vrff.camera.description.DRIVERS_LICENSE.front")
    }

    override fun activeConsentDescription3(): CharSequence {
        return values.getValue("vrff.active.consent.description.3")
    }

    override fun utilityDoneDescription(): CharSequence {
        return values.getValue("vrff.utility.done.description")
    }

    override fun waitingV2StepUploading(): CharSequence {
        return values.getValue("vrff.waitingv2.step.uploading")
    }

    override fun scanAadhaarOtpConsentAgreeButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.agree.btn")
    }

    override fun nfcScanStep3Description(): CharSequence {
        return values.getValue("vrff.nfc.scan.step3.description")
    }

    override fun scanQrSuccess(): CharSequence {
        return values.getValue("vrff.scan.qr.success")
    }

    override fun handoverCta(): CharSequence {
        return values.getValue("vrff.handover.cta")
    }

    override fun nfcBiometricCardTitle(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.title")
    }

    override fun errDeviceNfcDisabledTitle(): CharSequence {
        return values.getValue("vrff.err.device.nfc.disabled.title")
    }

    override fun waitingV2StepFinalizing(): CharSequence {
        return values.getValue("vrff.waitingv2.step.finalizing")
    }

    override fun cancelIdentification(): CharSequence {
        return values.getValue("vrff.cancel.identification")
    }

    override fun scanAadhaarOtpConsentDescription(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.description")
    }

    override fun scanOverrideGoogleAadhaarOtpConsentAgreeButton(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.agree.btn")
    }

    override fun buttonChangeDocument(): CharSequence {
        return values.getValue("vrff.btn.change.document")
    }

    override fun errSessionDescription(): CharSequence {
        return values.getValue("vrff.err.session.description")
    }

    override fun cameraTitleResidencePermitPortrait(): CharSequence {
        return values.getValue("vrff.camera.title.RESIDENCE_PERMIT.portrait")
    }

    override fun nfcBiometricCardUnsupportedDescription(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.unsupported.description")
    }

    override fun queueWaitTitle(): CharSequence {
        return values.getValue("vrff.queue.wait.title")
    }

    override fun waitingV2SdkTimeout(): CharSequence {
        return values.getValue("vrff.waitingv2.sdk.timeout")
    }

    override fun inflowDescriptionWrongDocPassportResidencePermit(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.PASSPORT.RESIDENCE_PERMIT")
    }

    override fun queueMissedButtonExit(): CharSequence {
        return values.getValue("vrff.queue.missed.button.exit")
    }

    override fun scanAadhaarOtpInputInvalid(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.invalid")
    }

    override fun scanAadhaarNumberInputDescription(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.description")
    }

    override fun handoverNextDocument(): CharSequence {
        return values.getValue("vrff.handover.next.document")
    }

    override fun cameraDescriptionNoDoc(): CharSequence {
        return values.getValue("vrff.camera.description.NO_DOC")
    }

    override fun errVersionUnsupportedTitle(): CharSequence {
        return values.getValue("vrff.err.version.unsupported.title")
    }

    override fun refocus(): CharSequence {
        return values.getValue("vrff.refocus")
    }

    override fun docTos2PpCifas(): CharSequence {
        return values.getValue("vrff.doc.tos2.PP.cifas")
    }

    override fun cameraDescriptionPassportPortrait(): CharSequence {
        return values.getValue("vrff.camera.description.PASSPORT.portrait")
    }

    override fun inflowDescriptionWrongDocDriversLicenseIdCard(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.DRIVERS_LICENSE.ID_CARD")
    }

    override fun handoverPrivacyPolicy(): CharSequence {
        return values.getValue("vrff.handover.privacy.policy")
    }

    override fun scanTitle(): CharSequence {
        return values.getValue("vrff.scan.title")
    }

    override fun nfcCanInputDescription(): CharSequence {
        return values.getValue("vrff.nfc.can.input.description")
    }

    override fun cameraDescriptionIdCardPortrait(): CharSequence {
        return values.getValue("vrff.camera.description.ID_CARD.portrait")
    }

    override fun finishSubtitle(): CharSequence {
        return values.getValue("vrff.finish.subtitle")
    }

    override fun cameraDescriptionPassport(): CharSequence {
        return values.getValue("vrff.camera.description.PASSPORT")
    }
}
