/*
 * Maps a flat table of dotted string keys to the texts that LocalizedStrings exposes, with one
 * member for each key. Every method and property getter looks up a single literal key in the held
 * map and returns the stored String as a CharSequence. Nine one-argument methods also fill the
 * "{{1}}" marker with the caller's text. The map is the only state, so members can be called in
 * any order and any number of times. A key's text can only be changed by editing the map entry
 * that the literal names.
 */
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
    override fun uploadFinishedTitle(): CharSequence {
        // If the map passed to the constructor was built with withDefault, getValue returns that
        // default for an absent key instead of throwing. This holds for every lookup in this
        // class, so a defaulted map hides missing entries rather than failing on them.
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
    override fun consentLinkText(arg1: String): CharSequence {
        // The lookup runs before replace, so an absent key throws from getValue and arg1 is never
        // used. A "$" in arg1 is copied as it is: "$1" stays "$1", because this replace overload
        // does not read the replacement as a pattern.
        return values.getValue("vrff.active.consent.description.4").replace("{{1}}", arg1)
    }

    override fun genericDocumentSubtitle(): CharSequence {
        // NO_DOC appears in four wrong_doc entries: a title and a description, each with and
        // without ".single". genericDocumentTitle, documentSelectionTitle and
        // documentSelectionDescription read the other three. "vrff.camera.title.NO_DOC" and
        // "vrff.camera.description.NO_DOC" are a separate pair.
        return values.getValue("vrff.inflow.description.wrong_doc.NO_DOC")
    }

    override fun utilityInstruction(): CharSequence {
        // Each "vrff.utility." key in this class is read by exactly one member, so editing one
        // entry changes exactly one text.
        return values.getValue("vrff.utility.instruction")
    }

    override val takePhoto: CharSequence get() {
        // Because this is a property, the getter runs getValue on every access. "vrff.take.photo"
        // is a separate entry from the "vrff.utility.take.photo" key that proceedButtonLabel
        // reads.
        return values.getValue("vrff.take.photo")
    }

    override val sessionErrorTitle: CharSequence get() {
        // Every "vrff.err." key in this class is read through a property getter, not a function.
        // The keys mostly come in title and description pairs under one cause, as here with
        // sessionErrorDescription.
        return values.getValue("vrff.err.session.title")
    }

    override fun passportResidencePermitSubtitle(): CharSequence {
        // All twelve ordered pairs of PASSPORT, ID_CARD, DRIVERS_LICENSE and RESIDENCE_PERMIT are
        // read by the "...Subtitle" methods. In each one, the type named second in the method name
        // comes first in the key. For example, passportResidencePermitSubtitle reads
        // "RESIDENCE_PERMIT.PASSPORT" and residencePermitPassportSubtitle reads
        // "PASSPORT.RESIDENCE_PERMIT".
        return values.getValue("vrff.inflow.description.wrong_doc.RESIDENCE_PERMIT.PASSPORT")
    }

    override fun nfcStep2DescriptionDocument(): CharSequence {
        // NFC scan texts come in two forms. The passport form is
        // "vrff.nfc.scan.<step>.description", and the document form adds a "doc" segment after
        // "scan", as here. The same split holds for step1, step2, step3, connected and done, and
        // for the guide title ("nfc.guide.title" against "nfc.guide.doc.title").
        return values.getValue("vrff.nfc.scan.doc.step2.description")
    }

    /**
     * arg1 is a String, so any number is formatted by the caller. A stored text such as "Resend in
     * {{1}}" with "30" gives "Resend in 30". This key uses "nocode", not "no_code".
     */
    override fun scanAadhaarOtpNoCodeCounter(arg1: String): CharSequence {
        // The marker must match exactly, because replace runs with ignoreCase false and compares
        // character by character. A stored "{{ 1 }}" or "{{1 }}" is not filled and reaches the
        // caller as stored.
        return values.getValue("vrff.scan.AADHAAR.OTP.nocode.counter").replace("{{1}}", arg1)
    }

    override fun idCardFrontTitle(): CharSequence {
        // This class reads front, back and portrait camera titles for ID_CARD, RESIDENCE_PERMIT
        // and DRIVERS_LICENSE. The "signature" side is read only for PASSPORT, and PASSPORT has no
        // front or back title key here.
        return values.getValue("vrff.camera.title.ID_CARD.front")
    }

    override fun proceedButtonLabel(): CharSequence {
        return values.getValue("vrff.utility.take.photo")
    }

    override fun scanAadhaarNumberInputLabel(): CharSequence {
        // The Aadhaar number-entry texts share "vrff.scan.AADHAAR.number.input.". The
        // ".incomplete" and ".invalid" entries are separate and read by different members.
        // aadhaarErrorRetryButton reads ".continue.btn" under the same prefix.
        return values.getValue("vrff.scan.AADHAAR.number.input.label")
    }

    /**
     * Among the bare type keys read here, BANK_STATEMENT, TAX_STATEMENT, UTILITY_BILL and INVOICE
     * have no ".listitem" read in this class. Only the four identity types are read in both forms.
     */
    override fun bankStatementTitle(): CharSequence {
        // Bare document-type keys are the type name in uppercase after "vrff."; the ".listitem"
        // keys for the same types are separate entries.
        return values.getValue("vrff.BANK_STATEMENT")
    }

    override fun queueMissedTitle(): CharSequence {
        // The missed-queue texts are all under "vrff.queue.missed.": this title, the description,
        // ".button.back" through dialogNegativeButton, and ".button.exit" through nfcExitButton.
        return values.getValue("vrff.queue.missed.title")
    }

    override fun uploadFinishedDescription(): CharSequence {
        // Texts for the finished state come from two prefixes. "vrff.finish." holds title,
        // description, btn and subtitle; "vrff.waiting.done." holds title and description. Each is
        // a separate entry, so rewording one leaves the others as they are.
        return values.getValue("vrff.finish.description")
    }

    /**
     * Same literal replace as the other one-argument methods. Only "{{1}}" is filled, and every
     * occurrence of it is filled.
     */
    override fun scanAadhaarOtpResendCounter(arg1: String): CharSequence {
        // This reads ".resend.counter", while scanAadhaarOtpResendButton reads ".resend.btn"
        // without substitution. The same counter and btn split exists under ".nocode.", where
        // again only the counter key is templated.
        return values.getValue("vrff.scan.AADHAAR.OTP.resend.counter").replace("{{1}}", arg1)
    }

    override fun idCardLabel(): CharSequence {
        // Map keys are flat strings, so "vrff.ID_CARD" and "vrff.ID_CARD.listitem" are independent
        // entries. A key that is a prefix of another key implies nothing about it, and removing
        // one leaves the other readable.
        return values.getValue("vrff.ID_CARD.listitem")
    }

    override fun closeButtonText(): CharSequence {
        // The button texts do not share one prefix. This reads "vrff.close", others read
        // "vrff.btn.*", and many end in ".btn" or ".button" under their own screen's prefix.
        return values.getValue("vrff.close")
    }

    override fun utilityStep2DocsListOlder(): CharSequence {
        // The step2 document list reads three sibling entries, ".title", ".accepted" and ".older",
        // each through its own method.
        return values.getValue("vrff.utility.step2.docs.list.older")
    }

    override fun nfcRetryButton(): CharSequence {
        // The connection-lost texts read ".connectionlost.title", ".description" and
        // ".button.reconnect". "connectionlost" is one segment with no separator, so a key written
        // with a dot or underscore inside it will not match.
        return values.getValue("vrff.nfc.scan.connectionlost.button.reconnect")
    }

    override fun passportLabel(): CharSequence {
        return values.getValue("vrff.PASSPORT.listitem")
    }

    override fun portraitTip(): CharSequence {
        // Selfie camera texts read "vrff.camera.selfie.title", ".description" and ".note.flash".
        // They carry no document-type segment, unlike the "vrff.camera.title.<TYPE>" keys.
        return values.getValue("vrff.camera.selfie.description")
    }

    override fun countrySelectUnsupportedTitle(arg1: String): CharSequence {
        // For example, a stored "{{1}} is not supported" with arg1 "Chile" gives "Chile is not
        // supported". An arg1 longer than the marker simply lengthens the result; nothing is
        // truncated.
        return values.getValue("vrff.country.select.unsupported.title").replace("{{1}}", arg1)
    }

    override fun nfcConnectionLostDescription(): CharSequence {
        return values.getValue("vrff.nfc.scan.connectionlost.description")
    }

    override fun handoverNextGuide(): CharSequence {
        // Handover texts use "vrff.handover.next.<item>" for guide, camera, document and room.
        // They use "vrff.handover.next.step.<variant>" for default, all, docs, selfie_only and
        // docs_and_doc_selfie. Each variant is its own entry, with no fallback to default.
        return values.getValue("vrff.handover.next.guide")
    }

    override val recordAudioErrorDescription: CharSequence get() {
        // "err.microphone.*" and "err.microphone.in.use.*" are two separate title and description
        // pairs. The second pair is read by microphoneErrorTitle and microphoneErrorDescription.
        return values.getValue("vrff.err.microphone.description")
    }

    override fun docTos2PpCombo(): CharSequence {
        return values.getValue("vrff.doc.tos2.PP.combo")
    }

    override fun driversLicenseIdCardSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.ID_CARD.DRIVERS_LICENSE")
    }

    override fun poaDocumentSelectSubtitle(): CharSequence {
        // This reads "step2.description", while poaDocumentSelectTitle reads "step2.title.full".
        // No plain "step2.title" key is read in this class.
        return values.getValue("vrff.utility.step2.description")
    }

    /**
     * This templated key is "vrff.doc.tos2.PP"; the keys with further segments such as ".alone",
     * ".combo" and ".cifas" take no argument and are read raw.
     */
    override fun docTos2Pp(arg1: String): CharSequence {
        // For example, arg1 "Terms" in a stored "See {{1}}." gives "See Terms.". A stored
        // "{{{1}}}" contains the marker starting at its second character, so the outer braces stay
        // and the result is "{Terms}".
        return values.getValue("vrff.doc.tos2.PP").replace("{{1}}", arg1)
    }

    override fun nfcStep2DescriptionPassport(): CharSequence {
        return values.getValue("vrff.nfc.scan.step2.description")
    }

    override fun uploadDecisionDescription(): CharSequence {
        // The key segment is lowercase "waitingv2" even though the method name is camel-cased.
        // Keys are case-sensitive, so the casing must match the map exactly.
        return values.getValue("vrff.waitingv2.title")
    }

    override fun poaIntroTitle(): CharSequence {
        // The ".noname" entry is read without substitution. utilityIntroDescription reads
        // "vrff.utility.intro.description" without that suffix and fills "{{1}}".
        return values.getValue("vrff.utility.intro.description.noname")
    }

    override fun nfcConnectedDescriptionPassport(): CharSequence {
        return values.getValue("vrff.nfc.scan.connected.description")
    }

    override fun nfcConnectionLostTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.connectionlost.title")
    }

    override val cameraAccessErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.camera.title")
    }

    /**
     * arg1 is inserted verbatim with no trimming or number formatting. "12" gives "12", and " 12 "
     * keeps its spaces.
     */
    override fun queueWaitDescriptionMin(arg1: String): CharSequence {
        return values.getValue("vrff.queue.wait.description.min").replace("{{1}}", arg1)
    }

    override fun nfcDoneDescriptionDocument(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.done.description")
    }

    /**
     * The key ends in ".btn" rather than ".button". Both suffixes occur in this class, so check
     * the literal before renaming.
     */
    override fun uploadCompleteButton(): CharSequence {
        return values.getValue("vrff.finish.btn")
    }

    override fun uploadNotificationText(): CharSequence {
        // The only other "vrff.upload." key here is "vrff.upload.progress.title", read by
        // loadingText. The two are unrelated entries.
        return values.getValue("vrff.upload.cancel.warning")
    }

    override fun bodyText(): CharSequence {
        // The waitingv2 step keys cover four stages: uploading, checking, matching and finalizing.
        // Each stage has a plain entry and a ".done" entry. The eight keys are read by labelText,
        // valueText, titleText, subtitleText, bodyText, detailText, headerText and footerText.
        return values.getValue("vrff.waitingv2.step.matching")
    }

    override fun nfcInstructionsDocumentTitle(): CharSequence {
        return values.getValue("vrff.nfc.guide.doc.title")
    }

    override fun scanAadhaarOtpInputTitle(): CharSequence {
        // OTP input texts use ".OTP.input." with title, label, hint, description and invalid.
        // Unlike the number input, no ".incomplete" entry is read for the OTP input.
        return values.getValue("vrff.scan.AADHAAR.OTP.input.title")
    }

    override fun docTosRobotVideoOptional(arg1: String): CharSequence {
        // The "vrff.doc.tos.robot.video.*" keys are templated here and in
        // docTosRobotVideoMandatory. The "vrff.doc.tos2.robot.video.*" keys with the same endings
        // are read without substitution by docTos2RobotVideoOptional and
        // docTos2RobotVideoMandatory.
        return values.getValue("vrff.doc.tos.robot.video.optional").replace("{{1}}", arg1)
    }

    override fun nfcInstructionsDocumentButton(): CharSequence {
        return values.getValue("vrff.nfc.guide.doc.button")
    }

    override fun nfcStep1DescriptionPassport(): CharSequence {
        return values.getValue("vrff.nfc.scan.step1.description")
    }

    override val cameraAccessErrorDescription: CharSequence get() {
        return values.getValue("vrff.err.camera.description")
    }

    override fun nfcInstructionsDocumentDescription(): CharSequence {
        return values.getValue("vrff.nfc.guide.doc.description")
    }

    override fun docTos2PpAlone(): CharSequence {
        return values.getValue("vrff.doc.tos2.PP.alone")
    }

    override val consentAgreeButton: CharSequence get() {
        // The consent buttons read ".btn.consent" here and ".btn.cancel" in consentDeclineButton,
        // both under "vrff.active.consent.".
        return values.getValue("vrff.active.consent.btn.consent")
    }

    override fun utilityIntroDescription(arg1: String): CharSequence {
        // For example, a stored "Hello {{1}}, upload a bill" with arg1 "friend" gives "Hello
        // friend, upload a bill". This method never reads the ".noname" entry that poaIntroTitle
        // uses.
        return values.getValue("vrff.utility.intro.description").replace("{{1}}", arg1)
    }

    override val consentMessage: CharSequence get() {
        return values.getValue("vrff.active.consent.description.2")
    }

    override fun customClosingText(): CharSequence {
        return values.getValue("vrff.handover.next.step.docs")
    }

    override val photoProblemTitle: CharSequence get() {
        return values.getValue("vrff.inflow.in.end.title")
    }

    override fun scanAadhaarOtpInputLabel(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.label")
    }

    override val nfcDisabledDescription: CharSequence get() {
        return values.getValue("vrff.err.device.nfc.disabled.description")
    }

    override val loadingText: CharSequence get() {
        return values.getValue("vrff.upload.progress.title")
    }

    override fun docTosRobotVideoMandatory(arg1: String): CharSequence {
        // This uses the same substitution as the optional variant. If the stored text lacks
        // "{{1}}", arg1 is dropped with no error, so the marker has to be present in the map value
        // for the argument to show.
        return values.getValue("vrff.doc.tos.robot.video.mandatory").replace("{{1}}", arg1)
    }

    override fun docTosText(): CharSequence {
        return values.getValue("vrff.doc.tos.text")
    }

    override fun simpleDialogNeutralConsent(): CharSequence {
        // The simple dialog reads "vrff.scan.AADHAAR.OTP.consent.*", and the full dialog reads the
        // same endings under "vrff.scan.override.google.". So title, description, agree.btn and
        // footer.yes are each stored twice, once per prefix.
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.footer.yes")
    }

    override fun unknownDocumentTitle(): CharSequence {
        return values.getValue("vrff.camera.title.NO_DOC")
    }

    override val uploadingFailedTitle: CharSequence get() {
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

    override val documentMatchedTitle: CharSequence get() {
        // The key read is "vrff.country.select.unsupported" with no further segment. It is a
        // separate entry from the ".title" key that countrySelectUnsupportedTitle templates and
        // from the ".subtitle" key read by documentSelectDefaultInstruction.
        return values.getValue("vrff.country.select.unsupported")
    }

    override fun scanAadhaarNumberInputIncomplete(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.incomplete")
    }

    override val documentNfcErrorRetryButton: CharSequence get() {
        // Both NFC data-entry buttons share "vrff.nfc.data.entry.button.": ".skip" here and
        // ".scan" in nfcInstructionsPassportButton.
        return values.getValue("vrff.nfc.data.entry.button.skip")
    }

    override fun documentSelectedInstruction(): CharSequence {
        // The hint keys put "signature.doc" before the document type, the reverse of the
        // "hint.<TYPE>.back" keys.
        return values.getValue("vrff.hint.signature.doc.PASSPORT.description")
    }

    override fun hintIdCardBack(): CharSequence {
        // Back-side hint keys are read for ID_CARD, RESIDENCE_PERMIT and DRIVERS_LICENSE.
        // DRIVERS_LICENSE also has a separate ".back.title" entry, read by
        // hintDriversLicenseBackTitle.
        return values.getValue("vrff.hint.ID_CARD.back")
    }

    override fun driversLicensePassportSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.PASSPORT.DRIVERS_LICENSE")
    }

    override fun autocaptureSelfieTitle(): CharSequence {
        // Autocapture selfie texts read ".title", ".description", ".manual" and ".done". The
        // ".done" entry is read through uploadCompleteTitle.
        return values.getValue("vrff.autocapture.selfie.title")
    }

    override fun taxStatementTitle(): CharSequence {
        return values.getValue("vrff.TAX_STATEMENT")
    }

    override val aadhaarErrorTitle: CharSequence get() {
        return values.getValue("vrff.scan.AADHAAR.OTP.error.title")
    }

    override fun utilityWaitingDescription(): CharSequence {
        return values.getValue("vrff.utility.waiting.description")
    }

    override fun preselectedResidencePermitTitle(): CharSequence {
        // The wrong_doc title keys carry one document type, while the wrong_doc description keys
        // carry two. The four single-type titles are read by the "preselected...Title" methods.
        return values.getValue("vrff.inflow.title.wrong_doc.RESIDENCE_PERMIT")
    }

    override fun qrCodeHintText(): CharSequence {
        // QR texts read ".qr.title", ".qr.hint" and ".qr.success". "vrff.scan.success" and
        // "vrff.scan.title", read by the barcode feedback methods, are different entries without
        // the "qr" segment.
        return values.getValue("vrff.scan.qr.hint")
    }

    override fun passport(): CharSequence {
        // "vrff.PASSPORT", "vrff.PASSPORT.listitem", "vrff.camera.title.PASSPORT" and
        // "vrff.camera.description.PASSPORT" are four independent entries. They are read by
        // passport, passportLabel, passportTitle and passportTip.
        return values.getValue("vrff.PASSPORT")
    }

    override fun nfcBiometricCardButtonYes(): CharSequence {
        // The biometric card prompt reads title, description, button.yes and button.no.
        // nfcFailedTitle and nfcFailedDescription read ".biometric.card.unsupported.*", and the
        // "vrff.err.nfc.failed.*" keys form a separate family.
        return values.getValue("vrff.nfc.biometric.card.button.yes")
    }

    override fun valueText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.uploading.done")
    }

    override val singleDocumentDescription: CharSequence get() {
        // The intro description is split into ".default", ".doc_only" and ".selfie_only". Each
        // member reads exactly one of them, and nothing here chooses among them.
        return values.getValue("vrff.intro.description.default")
    }

    override fun nfcInstructionsPassportTitle(): CharSequence {
        return values.getValue("vrff.nfc.guide.title")
    }

    override fun nfcStepTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.steps.title")
    }

    override fun nfcDataEntryMissingTitle(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.missing.title")
    }

    override fun residencePermitBackTitle(): CharSequence {
        return values.getValue("vrff.camera.title.RESIDENCE_PERMIT.back")
    }

    override val nfcNotAvailableTitle: CharSequence get() {
        // Device NFC keys form two separate pairs: "err.device.nfc.unsupported.*" and
        // "err.device.nfc.disabled.*".
        return values.getValue("vrff.err.device.nfc.unsupported.title")
    }

    /**
     * The key carries a "cd" segment and an "input_field" segment that do not follow from the
     * method name. Keys here cannot be rebuilt from method names by a rule; each string literal is
     * authoritative.
     */
    override val closeButtonDescription: CharSequence get() {
        return values.getValue("vrff.accessibility.cd.input_field")
    }

    override val recordAudioErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.microphone.title")
    }

    override fun documentSelectStartButton(): CharSequence {
        return values.getValue("vrff.verify.me")
    }

    override fun simpleDialogTitle(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.title")
    }

    override fun defaultTitle(): CharSequence {
        // Each of the two resubmission keys has its own method, and nothing here selects the ".NG"
        // variant. Choosing between defaultTitle and titleForNigeria therefore rests with whoever
        // calls them.
        return values.getValue("vrff.resubmission.not_recognized.fulltext")
    }

    override fun introDescriptionDocOnly(): CharSequence {
        return values.getValue("vrff.intro.description.doc_only")
    }

    override fun introDescriptionSelfieOnly(): CharSequence {
        return values.getValue("vrff.intro.description.selfie_only")
    }

    override fun titleLayoutHeading(): CharSequence {
        return values.getValue("vrff.utility.intro.title")
    }

    /**
     * Returned without any replace call, so the caller gets the raw stored text.
     */
    override fun queueWaitPeopleCounter(): CharSequence {
        return values.getValue("vrff.queue.wait.people.counter")
    }

    override val setupErrorDescription: CharSequence get() {
        return values.getValue("vrff.err.system.description")
    }

    /**
     * In wrong_doc keys the two document segments are ordered, so "PASSPORT.ID_CARD" and
     * "ID_CARD.PASSPORT" are separate entries that need separate values. The segment order follows
     * the order in the method name.
     */
    override fun idCardPassportSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.PASSPORT.ID_CARD")
    }

    override val uploadingFailedDescription: CharSequence get() {
        return values.getValue("vrff.err.uploading.description")
    }

    override fun residencePermitLabel(): CharSequence {
        return values.getValue("vrff.RESIDENCE_PERMIT.listitem")
    }

    override val documentNfcErrorDescription: CharSequence get() {
        // The key ends in ".desc", unlike the ".description" suffix used by most other description
        // keys here.
        return values.getValue("vrff.err.nfc.failed.desc")
    }

    override fun portraitWithPassportTitle(): CharSequence {
        // Camera title keys run as document type, then side ("front", "back", "portrait" or
        // "signature"), and each pair needs its own entry.
        return values.getValue("vrff.camera.title.PASSPORT.portrait")
    }

    override fun idCardTip(): CharSequence {
        // Camera description keys follow the title keys as
        // "vrff.camera.description.<TYPE>.<side>". Only the front and portrait sides appear in the
        // description keys read by this class.
        return values.getValue("vrff.camera.description.ID_CARD.front")
    }

    override fun autocaptureSelfieDescription(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.description")
    }

    override fun preselectedIdCardTitle(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.ID_CARD")
    }

    override fun documentSelectInstruction(): CharSequence {
        // Document selection reads "vrff.doc.title" and "vrff.doc.instruction". The default
        // variants read "vrff.country.select.title" and
        // "vrff.country.select.unsupported.subtitle".
        return values.getValue("vrff.doc.instruction")
    }

    override fun utilityBillTitle(): CharSequence {
        return values.getValue("vrff.UTILITY_BILL")
    }

    override val errorRetryButton: CharSequence get() {
        return values.getValue("vrff.try.again")
    }

    /**
     * Reads only the override key. The plain "vrff.scan.AADHAAR.OTP.consent.footer.yes" key is
     * never tried here as a fallback, so the override key must be in the map on its own or the
     * call throws.
     */
    override fun fullDialogPositiveConsent(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.footer.yes")
    }

    override fun utilityStep2DocsListAccepted(): CharSequence {
        return values.getValue("vrff.utility.step2.docs.list.accepted")
    }

    override val consentItem2: CharSequence get() {
        // The numbers in these keys do not follow the member names. consentItem1 reads
        // ".description.1.bullet", consentItem2 reads ".description.1.bullet2" and consentItem3
        // reads ".description.3". consentHeading reads ".description.1.listtitle", and
        // consentMessage reads ".description.2".
        return values.getValue("vrff.active.consent.description.1.bullet2")
    }

    override fun scanAadhaarOtpInputDescription(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.description")
    }

    override fun driversLicenseBackTitle(): CharSequence {
        return values.getValue("vrff.camera.title.DRIVERS_LICENSE.back")
    }

    override fun residencePermit(): CharSequence {
        return values.getValue("vrff.RESIDENCE_PERMIT")
    }

    override fun scanAadhaarOtpInputHint(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.hint")
    }

    override fun selfieText(): CharSequence {
        return values.getValue("vrff.handover.next.step.selfie_only")
    }

    override val allowAccessButton: CharSequence get() {
        return values.getValue("vrff.allow.access")
    }

    override fun subtitleText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.checking.done")
    }

    /**
     * Same rule as the other override keys: there is no fallback to
     * "vrff.scan.AADHAAR.OTP.consent.title" when this key is absent.
     */
    override fun fullDialogTitle(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.title")
    }

    override fun queueReadyDescription(): CharSequence {
        // The ready state reads ".ready.title", ".ready.description", ".ready.verify.counter" and
        // ".ready.button.start". The last one is read through the textG property.
        return values.getValue("vrff.queue.ready.description")
    }

    override fun docTos2RobotVideoOptional(): CharSequence {
        return values.getValue("vrff.doc.tos2.robot.video.optional")
    }

    override fun nfcCanInputTitle(): CharSequence {
        // CAN texts use two groups. ".can.input." holds title, label, hint and description, and
        // ".can.help." holds title, hint.1, hint.2 and button.ok.
        return values.getValue("vrff.nfc.can.input.title")
    }

    override fun closingText(): CharSequence {
        return values.getValue("vrff.handover.next.room")
    }

    override fun nfcDataEntryBirthdate(): CharSequence {
        // "birthdate" is a single segment, unlike the dotted "passport.expire" and
        // "passport.number" keys.
        return values.getValue("vrff.nfc.data.entry.birthdate")
    }

    override val consentHeading: CharSequence get() {
        return values.getValue("vrff.active.consent.description.1.listtitle")
    }

    override fun nfcDoneTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.done.title")
    }

    override fun residencePermitIdCardSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.ID_CARD.RESIDENCE_PERMIT")
    }

    override fun idCardBackTitle(): CharSequence {
        return values.getValue("vrff.camera.title.ID_CARD.back")
    }

    override fun handoverNextStepAll(): CharSequence {
        return values.getValue("vrff.handover.next.step.all")
    }

    override fun nfcDataEntryPassportExpire(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.passport.expire")
    }

    override fun driversLicenseResidencePermitSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.RESIDENCE_PERMIT.DRIVERS_LICENSE")
    }

    override val dialogMessage: CharSequence get() {
        // The leave-session dialog reads ".leave.session.title" and ".description", and its
        // positive button reads "vrff.leave.session" itself. As flat map keys, these three are
        // stored and looked up separately.
        return values.getValue("vrff.leave.session.description")
    }

    override fun canNumberInfoNote(): CharSequence {
        return values.getValue("vrff.nfc.can.help.hint.2")
    }

    override fun driversLicenseBackAfterBarcodeTitle(): CharSequence {
        return values.getValue("vrff.hint.DRIVERS_LICENSE.back")
    }

    override fun passportSignatureTitle(): CharSequence {
        return values.getValue("vrff.camera.title.PASSPORT.signature")
    }

    override fun standaloneClosingText(): CharSequence {
        return values.getValue("vrff.handover.next.step.default")
    }

    override fun documentSelectDefaultTitle(): CharSequence {
        return values.getValue("vrff.country.select.title")
    }

    override fun uploadDecisionTitle(): CharSequence {
        // Decision texts span "vrff.waiting.*" (title, done.title, done.description) and
        // "vrff.waitingv2.*" (title, sdk.timeout and the step keys). "waiting" and "waitingv2" are
        // different segments, so the two groups share no entry.
        return values.getValue("vrff.waiting.title")
    }

    override fun titleLayoutDescription(): CharSequence {
        return values.getValue("vrff.utility.title")
    }

    override fun poaDocumentSelectTitle(): CharSequence {
        return values.getValue("vrff.utility.step2.title.full")
    }

    override fun passportTitle(): CharSequence {
        // The title key for PASSPORT with no side is distinct from ".PASSPORT.portrait" and
        // ".PASSPORT.signature".
        return values.getValue("vrff.camera.title.PASSPORT")
    }

    override val unsupportedSdkVersionDescription: CharSequence get() {
        return values.getValue("vrff.err.version.unsupported.description")
    }

    /**
     * Returned raw like the other counters that take no argument; any value has to be added by the
     * caller.
     */
    override fun queueWaitEtaCounter(): CharSequence {
        return values.getValue("vrff.queue.wait.eta.counter")
    }

    override fun titleForNigeria(): CharSequence {
        // The uppercase "NG" segment must match exactly, and there is no fallback to the key
        // without it.
        return values.getValue("vrff.resubmission.not_recognized.fulltext.NG")
    }

    override val documentSelectionDescription: CharSequence get() {
        return values.getValue("vrff.inflow.description.wrong_doc.NO_DOC.single")
    }

    override fun nfcCanInputLabel(): CharSequence {
        return values.getValue("vrff.nfc.can.input.label")
    }

    override val dialogTitle: CharSequence get() {
        return values.getValue("vrff.leave.session.title")
    }

    override fun uploadDecisionDoneDescription(): CharSequence {
        return values.getValue("vrff.waiting.done.description")
    }

    override fun nfcDataEntryPassportNumber(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.passport.number")
    }

    override fun nfcStep3DescriptionDocument(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.step3.description")
    }

    override fun docTos2RobotVideoMandatory(): CharSequence {
        return values.getValue("vrff.doc.tos2.robot.video.mandatory")
    }

    override fun portraitWithIdCardTitle(): CharSequence {
        return values.getValue("vrff.camera.title.ID_CARD.portrait")
    }

    override fun genericDocumentTitle(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.NO_DOC")
    }

    override fun nfcConnectedDescriptionDocument(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.connected.description")
    }

    override fun portraitWithResidencePermitTip(): CharSequence {
        return values.getValue("vrff.camera.description.RESIDENCE_PERMIT.portrait")
    }

    override fun nfcDataEntryMissingDescription(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.missing.description")
    }

    override val setupErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.system.title")
    }

    override fun idCardResidencePermitSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.RESIDENCE_PERMIT.ID_CARD")
    }

    override fun qrCodeInstructionText(): CharSequence {
        // This reads the Aadhaar instructions key, while qrCodeInstruction reads "vrff.refocus".
        // These two similarly named members do not share an entry.
        return values.getValue("vrff.scan.AADHAAR.instructions")
    }

    override fun idCard(): CharSequence {
        return values.getValue("vrff.ID_CARD")
    }

    override val aadhaarErrorDescription: CharSequence get() {
        // The OTP error pair ends in ".error.title" and ".error.body", not ".description".
        return values.getValue("vrff.scan.AADHAAR.OTP.error.body")
    }

    override val documentSelectionTitle: CharSequence get() {
        return values.getValue("vrff.inflow.title.wrong_doc.NO_DOC.single")
    }

    override fun footerText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.finalizing.done")
    }

    override fun canNumberInfoDescription(): CharSequence {
        return values.getValue("vrff.nfc.can.help.hint.1")
    }

    override fun introTitle(): CharSequence {
        return values.getValue("vrff.handover.title")
    }

    override fun residencePermitTip(): CharSequence {
        return values.getValue("vrff.camera.description.RESIDENCE_PERMIT.front")
    }

    override fun portraitWithDriversLicenseTip(): CharSequence {
        return values.getValue("vrff.camera.description.DRIVERS_LICENSE.portrait")
    }

    override fun selfieVariantText(): CharSequence {
        return values.getValue("vrff.handover.next.step.docs_and_doc_selfie")
    }

    override fun detailText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.matching.done")
    }

    override val singleDocumentTitle: CharSequence get() {
        return values.getValue("vrff.handover.subtitle")
    }

    /**
     * This is the reverse pair of the PASSPORT.ID_CARD key, stored and looked up independently of
     * it.
     */
    override fun passportIdCardSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.ID_CARD.PASSPORT")
    }

    override fun hintResidencePermitBack(): CharSequence {
        return values.getValue("vrff.hint.RESIDENCE_PERMIT.back")
    }

    override fun driversLicense(): CharSequence {
        return values.getValue("vrff.DRIVERS_LICENSE")
    }

    override val nfcNotAvailableDescription: CharSequence get() {
        return values.getValue("vrff.err.device.nfc.unsupported.description")
    }

    override fun nfcFailedTitle(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.unsupported.title")
    }

    override fun residencePermitFrontTitle(): CharSequence {
        return values.getValue("vrff.camera.title.RESIDENCE_PERMIT.front")
    }

    override fun autocaptureSelfieManual(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.manual")
    }

    override fun nfcInstructionsPassportButton(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.button.scan")
    }

    override fun barcodeFeedbackTitle(): CharSequence {
        return values.getValue("vrff.scan.success")
    }

    override fun nfcContinueButton(): CharSequence {
        // The three "vrff.btn." keys read here are continue, skip and change.document.
        // closeButtonText reads "vrff.close", which is outside that prefix.
        return values.getValue("vrff.btn.continue")
    }

    override fun passportDriversLicenseSubtitle(): CharSequence {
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

    override fun driversLicenseFrontTitle(): CharSequence {
        return values.getValue("vrff.camera.title.DRIVERS_LICENSE.front")
    }

    override fun processingAnnouncement(): CharSequence {
        return values.getValue("vrff.utility.waiting.title")
    }

    override fun utilityCaptureTitle(): CharSequence {
        return values.getValue("vrff.utility.capture.title")
    }

    override fun portraitTitle(): CharSequence {
        return values.getValue("vrff.camera.selfie.title")
    }

    override val consentItem1: CharSequence get() {
        return values.getValue("vrff.active.consent.description.1.bullet")
    }

    override fun nfcStep1DescriptionDocument(): CharSequence {
        return values.getValue("vrff.nfc.scan.doc.step1.description")
    }

    override fun nfcDataEntryTitle(): CharSequence {
        return values.getValue("vrff.nfc.data.entry.title")
    }

    override fun nfcCancelButton(): CharSequence {
        return values.getValue("vrff.btn.skip")
    }

    override fun qrCodeTitle(): CharSequence {
        return values.getValue("vrff.scan.qr.title")
    }

    override fun cantDetectFace(): CharSequence {
        return values.getValue("vrff.cant.detect.face")
    }

    override val cameraStartErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.video.title")
    }

    override val textG: CharSequence get() {
        return values.getValue("vrff.queue.ready.button.start")
    }

    override fun scanAadhaarNumberInputHint(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.hint")
    }

    override fun utilityUploadFile(): CharSequence {
        return values.getValue("vrff.utility.upload.file")
    }

    override fun fullDialogDescription(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.description")
    }

    override fun docTos2Hybrid(): CharSequence {
        // Among the tos2 keys, only "vrff.doc.tos2.PP" takes arg1. This key, like the PP suffixes
        // and the robot video keys, is read without substitution.
        return values.getValue("vrff.doc.tos2.hybrid")
    }

    override fun scanAadhaarNumberInputTitle(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.title")
    }

    override fun preselectedDriversLicenseTitle(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.DRIVERS_LICENSE")
    }

    override fun queueReadyTitle(): CharSequence {
        return values.getValue("vrff.queue.ready.title")
    }

    override fun nfcDoneDescriptionPassport(): CharSequence {
        return values.getValue("vrff.nfc.scan.done.description")
    }

    override fun nfcConnectedTitle(): CharSequence {
        return values.getValue("vrff.nfc.scan.connected.title")
    }

    override val networkErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.internet.title")
    }

    override fun cameraSelfieNoteFlash(): CharSequence {
        return values.getValue("vrff.camera.selfie.note.flash")
    }

    override fun nfcInstructionsOpenPassportDescription(): CharSequence {
        return values.getValue("vrff.nfc.guide.description.opened.passport.combined")
    }

    override fun uploadCompleteTitle(): CharSequence {
        return values.getValue("vrff.autocapture.selfie.done")
    }

    override fun driversLicenseLabel(): CharSequence {
        return values.getValue("vrff.DRIVERS_LICENSE.listitem")
    }

    override val dialogPositiveButton: CharSequence get() {
        return values.getValue("vrff.leave.session")
    }

    override fun titleText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.checking")
    }

    override fun nfcBiometricCardDescription(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.description")
    }

    override fun nfcCanInputHint(): CharSequence {
        return values.getValue("vrff.nfc.can.input.hint")
    }

    override fun residencePermitDriversLicenseSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.DRIVERS_LICENSE.RESIDENCE_PERMIT")
    }

    override fun documentSelectTitle(): CharSequence {
        return values.getValue("vrff.doc.title")
    }

    override fun documentSelectedTitle(): CharSequence {
        return values.getValue("vrff.hint.signature.doc.PASSPORT.title")
    }

    override val microphoneErrorDescription: CharSequence get() {
        return values.getValue("vrff.err.microphone.in.use.description")
    }

    override fun preselectedPassportTitle(): CharSequence {
        return values.getValue("vrff.inflow.title.wrong_doc.PASSPORT")
    }

    override fun inflowMultipleFaces(): CharSequence {
        return values.getValue("vrff.inflow.multiple.faces")
    }

    override val consentDeclineButton: CharSequence get() {
        return values.getValue("vrff.active.consent.btn.cancel")
    }

    override fun invoiceTitle(): CharSequence {
        return values.getValue("vrff.INVOICE")
    }

    override fun scanAadhaarOtpNoCodeButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.nocode.btn")
    }

    override fun newFlowUploadFinishedTitle(): CharSequence {
        return values.getValue("vrff.waiting.done.title")
    }

    override val microphoneErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.microphone.in.use.title")
    }

    override fun portraitWithDriversLicenseTitle(): CharSequence {
        return values.getValue("vrff.camera.title.DRIVERS_LICENSE.portrait")
    }

    override fun canNumberInfoTitle(): CharSequence {
        return values.getValue("vrff.nfc.can.help.title")
    }

    override fun separator(): CharSequence {
        // The stored value is returned untouched, so any leading or trailing whitespace that
        // spacing relies on is kept.
        return values.getValue("vrff.separator")
    }

    override fun documentSelectDefaultInstruction(): CharSequence {
        return values.getValue("vrff.country.select.unsupported.subtitle")
    }

    override val documentMatchedDescription: CharSequence get() {
        return values.getValue("vrff.country.select.search.hint")
    }

    override val documentNfcErrorTitle: CharSequence get() {
        return values.getValue("vrff.err.nfc.failed.title")
    }

    override val aadhaarErrorRetryButton: CharSequence get() {
        return values.getValue("vrff.scan.AADHAAR.number.input.continue.btn")
    }

    override fun nfcBiometricCardButtonNo(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.button.no")
    }

    override val consentTitle: CharSequence get() {
        return values.getValue("vrff.active.consent.title")
    }

    override fun scanAadhaarOtpResendButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.resend.btn")
    }

    override fun nfcInstructionsPassportDescription(): CharSequence {
        // The passport guide description has two entries: ".closed.passport.combined" here and
        // ".opened.passport.combined" in nfcInstructionsOpenPassportDescription. The document
        // guide reads ".guide.doc.description" instead.
        return values.getValue("vrff.nfc.guide.description.closed.passport.combined")
    }

    override fun canNumberInfoOkButton(): CharSequence {
        return values.getValue("vrff.nfc.can.help.button.ok")
    }

    override fun scanAadhaarNumberInputInvalid(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.invalid")
    }

    override fun fullDialogNegativeConsent(): CharSequence {
        // Among the keys read here, ".consent.footer.no" appears only under the override prefix.
        // The simple dialog reads footer.yes, and no plain footer.no key is read.
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.footer.no")
    }

    override val networkErrorDescription: CharSequence get() {
        return values.getValue("vrff.err.internet.description")
    }

    override fun handoverNextCamera(): CharSequence {
        return values.getValue("vrff.handover.next.camera")
    }

    override val dialogNegativeButton: CharSequence get() {
        return values.getValue("vrff.queue.missed.button.back")
    }

    override fun driversLicenseTip(): CharSequence {
        return values.getValue("vrff.camera.description.DRIVERS_LICENSE.front")
    }

    override val consentItem3: CharSequence get() {
        return values.getValue("vrff.active.consent.description.3")
    }

    override fun uploadDecisionPoaDoneDescription(): CharSequence {
        return values.getValue("vrff.utility.done.description")
    }

    override fun labelText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.uploading")
    }

    override fun simpleDialogProceedButton(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.agree.btn")
    }

    override fun nfcStep3DescriptionPassport(): CharSequence {
        return values.getValue("vrff.nfc.scan.step3.description")
    }

    override fun qrCodeExpiredText(): CharSequence {
        return values.getValue("vrff.scan.qr.success")
    }

    override fun handoverCta(): CharSequence {
        return values.getValue("vrff.handover.cta")
    }

    override fun nfcBiometricCardTitle(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.title")
    }

    override val nfcDisabledTitle: CharSequence get() {
        return values.getValue("vrff.err.device.nfc.disabled.title")
    }

    override fun headerText(): CharSequence {
        return values.getValue("vrff.waitingv2.step.finalizing")
    }

    override val errorCancelButton: CharSequence get() {
        return values.getValue("vrff.cancel.identification")
    }

    override fun simpleDialogDescription(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.consent.description")
    }

    override fun fullDialogProceedButton(): CharSequence {
        return values.getValue("vrff.scan.override.google.AADHAAR.OTP.consent.agree.btn")
    }

    override fun nfcUseDifferentDocumentButton(): CharSequence {
        return values.getValue("vrff.btn.change.document")
    }

    override val sessionErrorDescription: CharSequence get() {
        return values.getValue("vrff.err.session.description")
    }

    override fun portraitWithResidencePermitTitle(): CharSequence {
        return values.getValue("vrff.camera.title.RESIDENCE_PERMIT.portrait")
    }

    override fun nfcFailedDescription(): CharSequence {
        return values.getValue("vrff.nfc.biometric.card.unsupported.description")
    }

    override fun queueWaitTitle(): CharSequence {
        return values.getValue("vrff.queue.wait.title")
    }

    override fun uploadDecisionTimeoutButton(): CharSequence {
        return values.getValue("vrff.waitingv2.sdk.timeout")
    }

    override fun residencePermitPassportSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.PASSPORT.RESIDENCE_PERMIT")
    }

    override fun nfcExitButton(): CharSequence {
        return values.getValue("vrff.queue.missed.button.exit")
    }

    override fun scanAadhaarOtpInputInvalid(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.OTP.input.invalid")
    }

    override fun scanAadhaarNumberInputDescription(): CharSequence {
        return values.getValue("vrff.scan.AADHAAR.number.input.description")
    }

    override fun leadingStepText(): CharSequence {
        return values.getValue("vrff.handover.next.document")
    }

    override fun unknownDocumentText(): CharSequence {
        return values.getValue("vrff.camera.description.NO_DOC")
    }

    override val unsupportedSdkVersionTitle: CharSequence get() {
        return values.getValue("vrff.err.version.unsupported.title")
    }

    override fun qrCodeInstruction(): CharSequence {
        return values.getValue("vrff.refocus")
    }

    override fun docTos2PpCifas(): CharSequence {
        return values.getValue("vrff.doc.tos2.PP.cifas")
    }

    override fun portraitWithPassportTip(): CharSequence {
        return values.getValue("vrff.camera.description.PASSPORT.portrait")
    }

    override fun idCardDriversLicenseSubtitle(): CharSequence {
        return values.getValue("vrff.inflow.description.wrong_doc.DRIVERS_LICENSE.ID_CARD")
    }

    override val consentLinkLabel: CharSequence get() {
        return values.getValue("vrff.handover.privacy.policy")
    }

    override fun barcodeFeedbackText(): CharSequence {
        return values.getValue("vrff.scan.title")
    }

    override fun nfcCanInputDescription(): CharSequence {
        return values.getValue("vrff.nfc.can.input.description")
    }

    override fun portraitWithIdCardTip(): CharSequence {
        return values.getValue("vrff.camera.description.ID_CARD.portrait")
    }

    override fun newFlowUploadFinishedDescription(): CharSequence {
        return values.getValue("vrff.finish.subtitle")
    }

    override fun passportTip(): CharSequence {
        // The other front tips read "vrff.camera.description.<TYPE>.front". The passport tip
        // instead reads the type with no side segment, in the same way passportTitle reads a bare
        // camera title key.
        return values.getValue("vrff.camera.description.PASSPORT")
    }
}
