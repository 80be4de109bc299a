package com.garsavex.sdk.internal

import java.io.IOException

/**
 * JsonAdapter for [BaseEvent].
 */
class BaseEventJsonAdapter(
    moshi: q40
) : b50<BaseEvent>("KotshiJsonAdapter(BaseEvent)") {
  /**
   * This list has one entry, so the lookup in the read loop gives 0 only for the "name" key and -1
   * for any other key. Renaming the entry changes which key every incoming event is typed by.
   */
  private val nameOptions: un.a = un.a.a("name")
  /**
   * A label's position here is its index into adapters and the number the writer's when uses for
   * its class. For example, "barcode_accepted" sits at 2, adapters[2] is built for
   * BarcodeAccepted, and the writer sends BarcodeAccepted to adapters[2]. There are 172 labels at
   * positions 0 to 171, and the list is sorted. Slotting a new label in by that order shifts every
   * later position, so it needs matching edits in adapters, in the writer's when and in the error
   * text of the read loop. A label whose class name differs, such as "country_select_screen_shown"
   * at 24 for PageCountrySelectScreenShown, is tied to its class only by that shared position.
   */
  private val eventNameOptions: un.a = un.a.a(
    "aadhaar_error_continue_clicked",
    "aadhaar_error_screen_shown",
    "barcode_accepted",
    "barcode_feedback_continue",
    "barcode_feedback_screen_shown",
    "barcode_feedback_try_again",
    "barcode_instructions_screen_continue",
    "barcode_instructions_screen_shown",
    "barcode_scan_failed",
    "barcode_scan_screen_shown",
    "barcode_scan_started",
    "barcode_scanned",
    "barcode_upload_failed",
    "camera_face_illuminated",
    "camera_permission_denied",
    "camera_started",
    "change_document_from_list_chosen",
    "change_document_screen_shown",
    "client_started",
    "consent_screen_approve_pressed",
    "consent_screen_cancel_pressed",
    "consent_screen_shown",
    "country_select_dropdown",
    "country_select_dropdown_item_chosen",
    "country_select_screen_shown",
    "country_selected",
    "decision_received",
    "detected_document",
    "device_info_received",
    "doc_num_input_continue_button_pressed",
    "doc_num_input_screen_shown",
    "document_and_face_feedback_continue",
    "document_and_face_feedback_screen_shown",
    "document_and_face_feedback_try_again",
    "document_and_face_instructions_screen_continue",
    "document_and_face_instructions_screen_shown",
    "document_and_face_screen_shown",
    "document_and_face_screen_take_picture_clicked",
    "document_and_face_upload_failed",
    "document_back_feedback_continue",
    "document_back_feedback_screen_shown",
    "document_back_feedback_try_again",
    "document_back_instructions_screen_continue",
    "document_back_instructions_screen_shown",
    "document_back_screen_shown",
    "document_back_screen_take_picture_clicked",
    "document_back_upload_failed",
    "document_changed",
    "document_from_list_chosen",
    "document_front_feedback_continue",
    "document_front_feedback_screen_shown",
    "document_front_feedback_try_again",
    "document_front_instructions_screen_continue",
    "document_front_instructions_screen_shown",
    "document_front_screen_shown",
    "document_front_screen_take_picture_clicked",
    "document_front_upload_failed",
    "document_select_screen_shown",
    "document_selected",
    "error_screen_exit_clicked",
    "error_screen_shown",
    "error_screen_try_again_clicked",
    "face_detect_manual_fallback",
    "finished_screen_shown",
    "flow_started",
    "inflow_feedback_multiple_persons",
    "inflow_feedback_no_person",
    "inflow_feedback_skipped_automatically",
    "intro_screen_policy_clicked",
    "intro_screen_shown",
    "intro_screen_start_button_clicked",
    "language_assigned",
    "nfc_auth",
    "nfc_can_help_ok_clicked",
    "nfc_can_help_screen_shown",
    "nfc_can_input_continue_clicked",
    "nfc_can_input_screen_shown",
    "nfc_connection_lost_use_different_document_clicked",
    "nfc_data_downloaded",
    "nfc_disabled_allow_access_clicked",
    "nfc_disabled_exit_clicked",
    "nfc_disabled_screen_shown",
    "nfc_instructions_screen_continue",
    "nfc_instructions_screen_shown",
    "nfc_instructions_use_different_document_clicked",
    "nfc_locate_the_chip_icon_no_clicked",
    "nfc_locate_the_chip_icon_screen_shown",
    "nfc_locate_the_chip_icon_yes_clicked",
    "nfc_mapping",
    "nfc_mrz_review_screen_shown",
    "nfc_mrz_skip",
    "nfc_not_available_exit_clicked",
    "nfc_not_available_screen_shown",
    "nfc_not_supported_exit_clicked",
    "nfc_not_supported_screen_shown",
    "nfc_not_supported_use_different_document_clicked",
    "nfc_pace_failed",
    "nfc_photo_downloaded",
    "nfc_scan_failed",
    "nfc_scan_failed_exit_clicked",
    "nfc_scan_failed_use_different_document_clicked",
    "nfc_scan_started",
    "nfc_scan_timeout",
    "nfc_screen_shown",
    "nfc_step_enabled",
    "nfc_tag_connected",
    "otp_mismatch_error",
    "otp_resend",
    "otp_screen_shown",
    "otp_submit_click",
    "otp_timeout_error",
    "passport_feedback_continue",
    "passport_feedback_screen_shown",
    "passport_feedback_try_again",
    "passport_instructions_screen_continue",
    "passport_instructions_screen_shown",
    "passport_screen_shown",
    "passport_screen_take_picture_clicked",
    "passport_signature_context_screen_continue_clicked",
    "passport_signature_context_screen_shown",
    "passport_signature_feedback_continue_clicked",
    "passport_signature_feedback_screen_shown",
    "passport_signature_feedback_try_again_clicked",
    "passport_signature_screen_shown",
    "passport_signature_screen_take_picture_clicked",
    "passport_signature_upload_completed",
    "passport_signature_upload_failed",
    "passport_upload_failed",
    "poa_document_from_list_chosen",
    "poa_document_select_screen_shown",
    "poa_document_selected",
    "poa_screen_shown",
    "poa_screen_take_picture_clicked",
    "poa_upload_failed",
    "portrait_feedback_continue",
    "portrait_feedback_screen_shown",
    "portrait_feedback_try_again",
    "portrait_instructions_screen_continue",
    "portrait_instructions_screen_shown",
    "portrait_screen_shown",
    "portrait_screen_take_picture_clicked",
    "portrait_upload_failed",
    "qr_accepted",
    "qr_code_feedback_continue",
    "qr_code_feedback_screen_shown",
    "qr_code_feedback_try_again",
    "qr_code_upload_failed",
    "qr_error_skip",
    "qr_scan_failed",
    "qr_scan_screen_shown",
    "qr_scan_started",
    "qr_scanned",
    "quit_session_button_clicked",
    "quit_session_cancelled",
    "quit_session_confirmed",
    "resubmission_feedback_continue_clicked",
    "resubmission_feedback_screen_shown",
    "sdk_error",
    "sdk_message",
    "session_started",
    "session_submitted",
    "video_started",
    "waiting_decision_continue_clicked",
    "waiting_decision_screen_shown",
    "waiting_decision_timeout",
    "waiting_room_error",
    "waiting_room_queue_shown",
    "waiting_room_ready_shown",
    "waiting_room_ready_timeout",
    "waiting_room_ready_timeout_exit",
    "waiting_room_ready_timeout_retry",
    "waiting_room_session_started"
  )
  // Indexed in the same order as eventNameOptions.
  private val adapters: Array<nn<BaseEvent>> = arrayOf(
      moshi.a<BaseEvent>(AadhaarErrorContinueClicked::class.java),
      moshi.a<BaseEvent>(AadhaarErrorScreenShown::class.java),
      moshi.a<BaseEvent>(BarcodeAccepted::class.java),
      moshi.a<BaseEvent>(BarcodeFeedbackContinue::class.java),
      moshi.a<BaseEvent>(BarcodeFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(BarcodeFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(BarcodeInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(BarcodeInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(BarcodeScanFailed::class.java),
      moshi.a<BaseEvent>(BarcodeScanScreenShown::class.java),
      moshi.a<BaseEvent>(BarcodeScanStarted::class.java),
      moshi.a<BaseEvent>(BarcodeScanned::class.java),
      moshi.a<BaseEvent>(BarcodeUploadFailed::class.java),
      moshi.a<BaseEvent>(CameraFaceIlluminated::class.java),
      moshi.a<BaseEvent>(CameraPermissionDenied::class.java),
      moshi.a<BaseEvent>(CameraStarted::class.java),
      moshi.a<BaseEvent>(ChangeDocumentFromListChosen::class.java),
      moshi.a<BaseEvent>(ChangeDocumentScreenShown::class.java),
      moshi.a<BaseEvent>(ClientStarted::class.java),
      moshi.a<BaseEvent>(ConsentScreenApprovePressed::class.java),
      moshi.a<BaseEvent>(ConsentScreenCancelPressed::class.java),
      moshi.a<BaseEvent>(ConsentScreenShown::class.java),
      moshi.a<BaseEvent>(CountrySelectDropdown::class.java),
      moshi.a<BaseEvent>(CountrySelectDropdownItemChosen::class.java),
      moshi.a<BaseEvent>(PageCountrySelectScreenShown::class.java),
      moshi.a<BaseEvent>(CountrySelected::class.java),
      moshi.a<BaseEvent>(DecisionReceived::class.java),
      moshi.a<BaseEvent>(DetectedDocument::class.java),
      moshi.a<BaseEvent>(DeviceInfoReceived::class.java),
      moshi.a<BaseEvent>(DocNumInputContinueButtonPressed::class.java),
      moshi.a<BaseEvent>(DocNumberInputScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceFeedbackContinue::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceScreenTakePictureClicked::class.java),
      moshi.a<BaseEvent>(DocumentAndFaceUploadFailed::class.java),
      moshi.a<BaseEvent>(DocumentBackFeedbackContinue::class.java),
      moshi.a<BaseEvent>(DocumentBackFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentBackFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(DocumentBackInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(DocumentBackInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentBackScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentBackScreenTakePictureClicked::class.java),
      moshi.a<BaseEvent>(DocumentBackUploadFailed::class.java),
      moshi.a<BaseEvent>(DocumentChanged::class.java),
      moshi.a<BaseEvent>(DocumentFromListChosen::class.java),
      moshi.a<BaseEvent>(DocumentFrontFeedbackContinue::class.java),
      moshi.a<BaseEvent>(DocumentFrontFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentFrontFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(DocumentFrontInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(DocumentFrontInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentFrontScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentFrontTakePictureClicked::class.java),
      moshi.a<BaseEvent>(DocumentFrontUploadFailed::class.java),
      moshi.a<BaseEvent>(DocumentSelectScreenShown::class.java),
      moshi.a<BaseEvent>(DocumentSelected::class.java),
      moshi.a<BaseEvent>(ErrorScreenExitClicked::class.java),
      moshi.a<BaseEvent>(ErrorScreenShown::class.java),
      moshi.a<BaseEvent>(ErrorScreenTryAgainClicked::class.java),
      moshi.a<BaseEvent>(FaceDetectManualFallback::class.java),
      moshi.a<BaseEvent>(FinishedScreenShown::class.java),
      moshi.a<BaseEvent>(FlowStarted::class.java),
      moshi.a<BaseEvent>(InflowFeedbackMultiplePersons::class.java),
      moshi.a<BaseEvent>(InflowFeedbackNoPerson::class.java),
      moshi.a<BaseEvent>(InflowFeedbackSkippedAutomatically::class.java),
      moshi.a<BaseEvent>(IntroScreenPolicyClicked::class.java),
      moshi.a<BaseEvent>(IntroScreenShown::class.java),
      moshi.a<BaseEvent>(IntroScreenStartButtonClicked::class.java),
      moshi.a<BaseEvent>(LanguageAssigned::class.java),
      moshi.a<BaseEvent>(NfcAuth::class.java),
      moshi.a<BaseEvent>(NfcCanHelpOkClicked::class.java),
      moshi.a<BaseEvent>(NfcCanHelpScreenShown::class.java),
      moshi.a<BaseEvent>(NfcCanInputContinueClicked::class.java),
      moshi.a<BaseEvent>(NfcCanInputScreenShown::class.java),
      moshi.a<BaseEvent>(NfcConnectionLostUseDifferentDocumentClicked::class.java),
      moshi.a<BaseEvent>(NfcDataDownloaded::class.java),
      moshi.a<BaseEvent>(NfcDisabledAllowAccessClicked::class.java),
      moshi.a<BaseEvent>(NfcDisabledExitClicked::class.java),
      moshi.a<BaseEvent>(NfcDisabledScreenShown::class.java),
      moshi.a<BaseEvent>(NfcInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(NfcInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(NfcInstructionsUseDifferentDocumentClicked::class.java),
      moshi.a<BaseEvent>(NfcLocateTheChipIconNoClicked::class.java),
      moshi.a<BaseEvent>(NfcLocateChipIconScreenShown::class.java),
      moshi.a<BaseEvent>(NfcLocateChipIconYesClicked::class.java),
      moshi.a<BaseEvent>(NfcMapping::class.java),
      moshi.a<BaseEvent>(NfcMrzReviewScreenShown::class.java),
      moshi.a<BaseEvent>(NfcMrzSkip::class.java),
      moshi.a<BaseEvent>(NfcNotAvailableExitClicked::class.java),
      moshi.a<BaseEvent>(NfcNotAvailableScreenShown::class.java),
      moshi.a<BaseEvent>(NfcNotSupportedExitClicked::class.java),
      moshi.a<BaseEvent>(NfcNotSupportedScreenShown::class.java),
      moshi.a<BaseEvent>(NfcNotSupportedUseDifferentDocumentClicked::class.java),
      moshi.a<BaseEvent>(NfcPaceFailed::class.java),
      moshi.a<BaseEvent>(NfcPhotoDownloaded::class.java),
      moshi.a<BaseEvent>(NfcScanFailed::class.java),
      moshi.a<BaseEvent>(NfcScanFailedExitClicked::class.java),
      moshi.a<BaseEvent>(NfcScanFailedUseDifferentDocumentClicked::class.java),
      moshi.a<BaseEvent>(NfcScanStarted::class.java),
      moshi.a<BaseEvent>(NfcScanTimeout::class.java),
      moshi.a<BaseEvent>(NfcScreenShown::class.java),
      moshi.a<BaseEvent>(NfcStepEnabled::class.java),
      moshi.a<BaseEvent>(NfcTagConnected::class.java),
      moshi.a<BaseEvent>(OtpMismatchError::class.java),
      moshi.a<BaseEvent>(OtpResend::class.java),
      moshi.a<BaseEvent>(OtpScreenShown::class.java),
      moshi.a<BaseEvent>(OtpSubmitClick::class.java),
      moshi.a<BaseEvent>(OtpTimeoutError::class.java),
      moshi.a<BaseEvent>(PassportFeedbackContinue::class.java),
      moshi.a<BaseEvent>(PassportFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(PassportFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(PassportInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(PassportInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(PassportScreenShown::class.java),
      moshi.a<BaseEvent>(PassportScreenTakePictureClicked::class.java),
      moshi.a<BaseEvent>(PassportSignatureContextScreenContinueClicked::class.java),
      moshi.a<BaseEvent>(PassportSignatureContextScreenShown::class.java),
      moshi.a<BaseEvent>(PassportSignatureFeedbackContinueClicked::class.java),
      moshi.a<BaseEvent>(PassportSignatureFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(PassportSignatureFeedbackTryAgainClicked::class.java),
      moshi.a<BaseEvent>(PassportSignatureScreenShown::class.java),
      moshi.a<BaseEvent>(PassportSignatureTakePictureClicked::class.java),
      moshi.a<BaseEvent>(PassportSignatureUploadCompleted::class.java),
      moshi.a<BaseEvent>(PassportSignatureUploadFailed::class.java),
      moshi.a<BaseEvent>(PassportUploadFailed::class.java),
      moshi.a<BaseEvent>(PoaDocumentFromListChosen::class.java),
      moshi.a<BaseEvent>(PoaDocumentSelectScreenShown::class.java),
      moshi.a<BaseEvent>(PoaDocumentSelected::class.java),
      moshi.a<BaseEvent>(PoaScreenShown::class.java),
      moshi.a<BaseEvent>(PoaScreenTakePictureClicked::class.java),
      moshi.a<BaseEvent>(PoaUploadFailed::class.java),
      moshi.a<BaseEvent>(PortraitFeedbackContinue::class.java),
      moshi.a<BaseEvent>(PortraitFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(PortraitFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(PortraitInstructionsScreenContinue::class.java),
      moshi.a<BaseEvent>(PortraitInstructionsScreenShown::class.java),
      moshi.a<BaseEvent>(PortraitScreenShown::class.java),
      moshi.a<BaseEvent>(PortraitScreenTakePictureClicked::class.java),
      moshi.a<BaseEvent>(PortraitUploadFailed::class.java),
      moshi.a<BaseEvent>(QrAccepted::class.java),
      moshi.a<BaseEvent>(QrCodeFeedbackContinue::class.java),
      moshi.a<BaseEvent>(QrCodeFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(QrCodeFeedbackTryAgain::class.java),
      moshi.a<BaseEvent>(QrCodeUploadFailed::class.java),
      moshi.a<BaseEvent>(QrErrorSkip::class.java),
      moshi.a<BaseEvent>(QrScanFailed::class.java),
      moshi.a<BaseEvent>(QrScanScreenShown::class.java),
      moshi.a<BaseEvent>(QrScanStarted::class.java),
      moshi.a<BaseEvent>(QrScanned::class.java),
      moshi.a<BaseEvent>(QuitSessionButtonClicked::class.java),
      moshi.a<BaseEvent>(QuitSessionCancelled::class.java),
      moshi.a<BaseEvent>(QuitSessionConfirmed::class.java),
      moshi.a<BaseEvent>(ResubmissionFeedbackContinueClicked::class.java),
      moshi.a<BaseEvent>(ResubmissionFeedbackScreenShown::class.java),
      moshi.a<BaseEvent>(SdkError::class.java),
      moshi.a<BaseEvent>(SdkMessage::class.java),
      moshi.a<BaseEvent>(SessionStarted::class.java),
      moshi.a<BaseEvent>(SessionSubmitted::class.java),
      moshi.a<BaseEvent>(VideoStarted::class.java),
      moshi.a<BaseEvent>(WaitingDecisionContinueClicked::class.java),
      moshi.a<BaseEvent>(WaitingDecisionScreenShown::class.java),
      moshi.a<BaseEvent>(WaitingDecisionTimeout::class.java),
      moshi.a<BaseEvent>(WaitingRoomError::class.java),
      moshi.a<BaseEvent>(WaitingRoomQueueShown::class.java),
      moshi.a<BaseEvent>(WaitingRoomReadyShown::class.java),
      moshi.a<BaseEvent>(WaitingRoomReadyTimeout::class.java),
      moshi.a<BaseEvent>(WaitingRoomReadyTimeoutExit::class.java),
      moshi.a<BaseEvent>(WaitingRoomReadyTimeoutRetry::class.java),
      moshi.a<BaseEvent>(WaitingRoomSessionStarted::class.java)
  )

  /**
   * Reads one event whose concrete type is given by the value of its "name" key, wherever that key
   * appears among the object's keys. The search runs on a peeked copy, so the adapter chosen
   * afterwards receives the whole object from the original reader, "name" and all other keys
   * included.
   */
  @Throws(IOException::class)
  override fun a(reader: un): BaseEvent? {
    // A null token is settled before the peeked copy is opened. The result of m() is returned as
    // the event, and no label is looked for.
    if (reader.o() == un.b.NULL) return reader.m()
    // Look ahead on a peeked reader for the "name" label, then parse the original reader with the matching adapter.
    return reader.p().use { peekedStartedReader ->
      peekedStartedReader.a(false)
      // These calls act only on the peeked copy. The original reader keeps its position, and the
      // chosen adapter starts reading from there.
      peekedStartedReader.b()
      // The loop never finishes with a result. Every pass returns, throws, or passes over one
      // entry with another key, so falling out of it means no "name" key was found.
      while (peekedStartedReader.g()) {
        // Only the first "name" entry is ever examined, because its branch always returns or
        // throws. A later duplicate "name" is never reached.
        when (peekedStartedReader.a(nameOptions)) {
          0 -> {
            // This is the value's index within eventNameOptions, or -1 when it matches no label.
            // An unknown label is an error, not a skip. An event type known to the writing side
            // but missing from this list therefore fails here.
            val select__name = peekedStartedReader.b(eventNameOptions)
            // Any index other than -1 is used directly on adapters, which is why the two lists
            // must keep the same length and order. A label placed past the end of adapters would
            // fail with an array index error instead of the message below. The adapter parses the
            // original reader, not the peeked copy.
            when (select__name) {
              -1 -> throw pn("Expected one of [aadhaar_error_continue_clicked, aadhaar_error_screen_shown, barcode_accepted, barcode_feedback_continue, barcode_feedback_screen_shown, barcode_feedback_try_again, barcode_instructions_screen_continue, barcode_instructions_screen_shown, barcode_scan_failed, barcode_scan_screen_shown, barcode_scan_started, barcode_scanned, barcode_upload_failed, camera_face_illuminated, camera_permission_denied, camera_started, change_document_from_list_chosen, change_document_screen_shown, client_started, consent_screen_approve_pressed, consent_screen_cancel_pressed, consent_screen_shown, country_select_dropdown, country_select_dropdown_item_chosen, country_select_screen_shown, country_selected, decision_received, detected_document, device_info_received, doc_num_input_continue_button_pressed, doc_num_input_screen_shown, document_and_face_feedback_continue, document_and_face_feedback_screen_shown, document_and_face_feedback_try_again, document_and_face_instructions_screen_continue, document_and_face_instructions_screen_shown, document_and_face_screen_shown, document_and_face_screen_take_picture_clicked, document_and_face_upload_failed, document_back_feedback_continue, document_back_feedback_screen_shown, document_back_feedback_try_again, document_back_instructions_screen_continue, document_back_instructions_screen_shown, document_back_screen_shown, document_back_screen_take_picture_clicked, document_back_upload_failed, document_changed, document_from_list_chosen, document_front_feedback_continue, document_front_feedback_screen_shown, document_front_feedback_try_again, document_front_instructions_screen_continue, document_front_instructions_screen_shown, document_front_screen_shown, document_front_screen_take_picture_clicked, document_front_upload_failed, document_select_screen_shown, document_selected, error_screen_exit_clicked, error_screen_shown, error_screen_try_again_clicked, face_detect_manual_fallback, finished_screen_shown, flow_started, inflow_feedback_multiple_persons, inflow_feedback_no_person, inflow_feedback_skipped_automatically, intro_screen_policy_clicked, intro_screen_shown, intro_screen_start_button_clicked, language_assigned, nfc_auth, nfc_can_help_ok_clicked, nfc_can_help_screen_shown, nfc_can_input_continue_clicked, nfc_can_input_screen_shown, nfc_connection_lost_use_different_document_clicked, nfc_data_downloaded, nfc_disabled_allow_access_clicked, nfc_disabled_exit_clicked, nfc_disabled_screen_shown, nfc_instructions_screen_continue, nfc_instructions_screen_shown, nfc_instructions_use_different_document_clicked, nfc_locate_the_chip_icon_no_clicked, nfc_locate_the_chip_icon_screen_shown, nfc_locate_the_chip_icon_yes_clicked, nfc_mapping, nfc_mrz_review_screen_shown, nfc_mrz_skip, nfc_not_available_exit_clicked, nfc_not_available_screen_shown, nfc_not_supported_exit_clicked, nfc_not_supported_screen_shown, nfc_not_supported_use_different_document_clicked, nfc_pace_failed, nfc_photo_downloaded, nfc_scan_failed, nfc_scan_failed_exit_clicked, nfc_scan_failed_use_different_document_clicked, nfc_scan_started, nfc_scan_timeout, nfc_screen_shown, nfc_step_enabled, nfc_tag_connected, otp_mismatch_error, otp_resend, otp_screen_shown, otp_submit_click, otp_timeout_error, passport_feedback_continue, passport_feedback_screen_shown, passport_feedback_try_again, passport_instructions_screen_continue, passport_instructions_screen_shown, passport_screen_shown, passport_screen_take_picture_clicked, passport_signature_context_screen_continue_clicked, passport_signature_context_screen_shown, passport_signature_feedback_continue_clicked, passport_signature_feedback_screen_shown, passport_signature_feedback_try_again_clicked, passport_signature_screen_shown, passport_signature_screen_take_picture_clicked, passport_signature_upload_completed, passport_signature_upload_failed, passport_upload_failed, poa_document_from_list_chosen, poa_document_select_screen_shown, poa_document_selected, poa_screen_shown, poa_screen_take_picture_clicked, poa_upload_failed, portrait_feedback_continue, portrait_feedback_screen_shown, portrait_feedback_try_again, portrait_instructions_screen_continue, portrait_instructions_screen_shown, portrait_screen_shown, portrait_screen_take_picture_clicked, portrait_upload_failed, qr_accepted, qr_code_feedback_continue, qr_code_feedback_screen_shown, qr_code_feedback_try_again, qr_code_upload_failed, qr_error_skip, qr_scan_failed, qr_scan_screen_shown, qr_scan_started, qr_scanned, quit_session_button_clicked, quit_session_cancelled, quit_session_confirmed, resubmission_feedback_continue_clicked, resubmission_feedback_screen_shown, sdk_error, sdk_message, session_started, session_submitted, video_started, waiting_decision_continue_clicked, waiting_decision_screen_shown, waiting_decision_timeout, waiting_room_error, waiting_room_queue_shown, waiting_room_ready_shown, waiting_room_ready_timeout, waiting_room_ready_timeout_exit, waiting_room_ready_timeout_retry, waiting_room_session_started] for key 'name' but found \${peek.nextString()}")
              else -> return adapters[select__name].a(reader)
            }
          }
          -1 -> {
            // Unknown name, skip it.
            peekedStartedReader.r()
            // Entries with other keys are passed over on the peeked copy only. The original reader
            // still holds them, so the chosen adapter sees them.
            peekedStartedReader.s()
          }
        }
      }
      // Reached when the object has no "name" key, including an empty object. Reading fails here
      // rather than returning null. use closes the peeked copy on this throw as on the return
      // path.
      throw pn("Missing label for name")
    }
  }

  /**
   * Writes an event by handing it to the adapter whose index it shares with its label. Nothing is
   * written here apart from delegating, so the "name" key that reading depends on must come from
   * the subtype adapter's own output. Without it, a written event would fail with "Missing label
   * for name" when read back.
   */
  @Throws(IOException::class)
  override fun a(writer: zn, value_: BaseEvent?) {
    // A null event goes to j(), and no subtype adapter is consulted.
    if (value_ == null) {
      writer.j()
    } else {
      // The when is used as a value and has no else branch, so it compiles only while every
      // BaseEvent subtype has a branch. A new subtype without one is a compile error, not a
      // runtime miss. Branches are tested top to bottom, and the first matching is-check wins.
      // Each number must equal the position of the type's label in eventNameOptions, such as
      // WaitingRoomSessionStarted at 171, the last label.
      val adapter = when (value_) {
        is AadhaarErrorContinueClicked -> adapters[0]
        is AadhaarErrorScreenShown -> adapters[1]
        is BarcodeAccepted -> adapters[2]
        is BarcodeFeedbackContinue -> adapters[3]
        is BarcodeFeedbackScreenShown -> adapters[4]
        is BarcodeFeedbackTryAgain -> adapters[5]
        is BarcodeInstructionsScreenContinue -> adapters[6]
        is BarcodeInstructionsScreenShown -> adapters[7]
        is BarcodeScanFailed -> adapters[8]
        is BarcodeScanScreenShown -> adapters[9]
        is BarcodeScanStarted -> adapters[10]
        is BarcodeScanned -> adapters[11]
        is BarcodeUploadFailed -> adapters[12]
        is CameraFaceIlluminated -> adapters[13]
        is CameraPermissionDenied -> adapters[14]
        is CameraStarted -> adapters[15]
        is ChangeDocumentFromListChosen -> adapters[16]
        is ChangeDocumentScreenShown -> adapters[17]
        is ClientStarted -> adapters[18]
        is ConsentScreenApprovePressed -> adapters[19]
        is ConsentScreenCancelPressed -> adapters[20]
        is ConsentScreenShown -> adapters[21]
        is CountrySelectDropdown -> adapters[22]
        is CountrySelectDropdownItemChosen -> adapters[23]
        is PageCountrySelectScreenShown -> adapters[24]
        is CountrySelected -> adapters[25]
        is DecisionReceived -> adapters[26]
        is DetectedDocument -> adapters[27]
        is DeviceInfoReceived -> adapters[28]
        is DocNumInputContinueButtonPressed -> adapters[29]
        is DocNumberInputScreenShown -> adapters[30]
        is DocumentAndFaceFeedbackContinue -> adapters[31]
        is DocumentAndFaceFeedbackScreenShown -> adapters[32]
        is DocumentAndFaceFeedbackTryAgain -> adapters[33]
        is DocumentAndFaceInstructionsScreenContinue -> adapters[34]
        is DocumentAndFaceInstructionsScreenShown -> adapters[35]
        is DocumentAndFaceScreenShown -> adapters[36]
        is DocumentAndFaceScreenTakePictureClicked -> adapters[37]
        is DocumentAndFaceUploadFailed -> adapters[38]
        is DocumentBackFeedbackContinue -> adapters[39]
        is DocumentBackFeedbackScreenShown -> adapters[40]
        is DocumentBackFeedbackTryAgain -> adapters[41]
        is DocumentBackInstructionsScreenContinue -> adapters[42]
        is DocumentBackInstructionsScreenShown -> adapters[43]
        is DocumentBackScreenShown -> adapters[44]
        is DocumentBackScreenTakePictureClicked -> adapters[45]
        is DocumentBackUploadFailed -> adapters[46]
        is DocumentChanged -> adapters[47]
        is DocumentFromListChosen -> adapters[48]
        is DocumentFrontFeedbackContinue -> adapters[49]
        is DocumentFrontFeedbackScreenShown -> adapters[50]
        is DocumentFrontFeedbackTryAgain -> adapters[51]
        is DocumentFrontInstructionsScreenContinue -> adapters[52]
        is DocumentFrontInstructionsScreenShown -> adapters[53]
        is DocumentFrontScreenShown -> adapters[54]
        is DocumentFrontTakePictureClicked -> adapters[55]
        is DocumentFrontUploadFailed -> adapters[56]
        is DocumentSelectScreenShown -> adapters[57]
        is DocumentSelected -> adapters[58]
        is ErrorScreenExitClicked -> adapters[59]
        is ErrorScreenShown -> adapters[60]
        is ErrorScreenTryAgainClicked -> adapters[61]
        is FaceDetectManualFallback -> adapters[62]
        is FinishedScreenShown -> adapters[63]
        is FlowStarted -> adapters[64]
        is InflowFeedbackMultiplePersons -> adapters[65]
        is InflowFeedbackNoPerson -> adapters[66]
        is InflowFeedbackSkippedAutomatically -> adapters[67]
        is IntroScreenPolicyClicked -> adapters[68]
        is IntroScreenShown -> adapters[69]
        is IntroScreenStartButtonClicked -> adapters[70]
        is LanguageAssigned -> adapters[71]
        is NfcAuth -> adapters[72]
        is NfcCanHelpOkClicked -> adapters[73]
        is NfcCanHelpScreenShown -> adapters[74]
        is NfcCanInputContinueClicked -> adapters[75]
        is NfcCanInputScreenShown -> adapters[76]
        is NfcConnectionLostUseDifferentDocumentClicked -> adapters[77]
        is NfcDataDownloaded -> adapters[78]
        is NfcDisabledAllowAccessClicked -> adapters[79]
        is NfcDisabledExitClicked -> adapters[80]
        is NfcDisabledScreenShown -> adapters[81]
        is NfcInstructionsScreenContinue -> adapters[82]
        is NfcInstructionsScreenShown -> adapters[83]
        is NfcInstructionsUseDifferentDocumentClicked -> adapters[84]
        is NfcLocateTheChipIconNoClicked -> adapters[85]
        is NfcLocateChipIconScreenShown -> adapters[86]
        is NfcLocateChipIconYesClicked -> adapters[87]
        is NfcMapping -> adapters[88]
        is NfcMrzReviewScreenShown -> adapters[89]
        is NfcMrzSkip -> adapters[90]
        is NfcNotAvailableExitClicked -> adapters[91]
        is NfcNotAvailableScreenShown -> adapters[92]
        is NfcNotSupportedExitClicked -> adapters[93]
        is NfcNotSupportedScreenShown -> adapters[94]
        is NfcNotSupportedUseDifferentDocumentClicked -> adapters[95]
        is NfcPaceFailed -> adapters[96]
        is NfcPhotoDownloaded -> adapters[97]
        is NfcScanFailed -> adapters[98]
        is NfcScanFailedExitClicked -> adapters[99]
        is NfcScanFailedUseDifferentDocumentClicked -> adapters[100]
        is NfcScanStarted -> adapters[101]
        is NfcScanTimeout -> adapters[102]
        is NfcScreenShown -> adapters[103]
        is NfcStepEnabled -> adapters[104]
        is NfcTagConnected -> adapters[105]
        is OtpMismatchError -> adapters[106]
        is OtpResend -> adapters[107]
        is OtpScreenShown -> adapters[108]
        is OtpSubmitClick -> adapters[109]
        is OtpTimeoutError -> adapters[110]
        is PassportFeedbackContinue -> adapters[111]
        is PassportFeedbackScreenShown -> adapters[112]
        is PassportFeedbackTryAgain -> adapters[113]
        is PassportInstructionsScreenContinue -> adapters[114]
        is PassportInstructionsScreenShown -> adapters[115]
        is PassportScreenShown -> adapters[116]
        is PassportScreenTakePictureClicked -> adapters[117]
        is PassportSignatureContextScreenContinueClicked -> adapters[118]
        is PassportSignatureContextScreenShown -> adapters[119]
        is PassportSignatureFeedbackContinueClicked -> adapters[120]
        is PassportSignatureFeedbackScreenShown -> adapters[121]
        is PassportSignatureFeedbackTryAgainClicked -> adapters[122]
        is PassportSignatureScreenShown -> adapters[123]
        is PassportSignatureTakePictureClicked -> adapters[124]
        is PassportSignatureUploadCompleted -> adapters[125]
        is PassportSignatureUploadFailed -> adapters[126]
        is PassportUploadFailed -> adapters[127]
        is PoaDocumentFromListChosen -> adapters[128]
        is PoaDocumentSelectScreenShown -> adapters[129]
        is PoaDocumentSelected -> adapters[130]
        is PoaScreenShown -> adapters[131]
        is PoaScreenTakePictureClicked -> adapters[132]
        is PoaUploadFailed -> adapters[133]
        is PortraitFeedbackContinue -> adapters[134]
        is PortraitFeedbackScreenShown -> adapters[135]
        is PortraitFeedbackTryAgain -> adapters[136]
        is PortraitInstructionsScreenContinue -> adapters[137]
        is PortraitInstructionsScreenShown -> adapters[138]
        is PortraitScreenShown -> adapters[139]
        is PortraitScreenTakePictureClicked -> adapters[140]
        is PortraitUploadFailed -> adapters[141]
        is QrAccepted -> adapters[142]
        is QrCodeFeedbackContinue -> adapters[143]
        is QrCodeFeedbackScreenShown -> adapters[144]
        is QrCodeFeedbackTryAgain -> adapters[145]
        is QrCodeUploadFailed -> adapters[146]
        is QrErrorSkip -> adapters[147]
        is QrScanFailed -> adapters[148]
        is QrScanScreenShown -> adapters[149]
        is QrScanStarted -> adapters[150]
        is QrScanned -> adapters[151]
        is QuitSessionButtonClicked -> adapters[152]
        is QuitSessionCancelled -> adapters[153]
        is QuitSessionConfirmed -> adapters[154]
        is ResubmissionFeedbackContinueClicked -> adapters[155]
        is ResubmissionFeedbackScreenShown -> adapters[156]
        is SdkError -> adapters[157]
        is SdkMessage -> adapters[158]
        is SessionStarted -> adapters[159]
        is SessionSubmitted -> adapters[160]
        is VideoStarted -> adapters[161]
        is WaitingDecisionContinueClicked -> adapters[162]
        is WaitingDecisionScreenShown -> adapters[163]
        is WaitingDecisionTimeout -> adapters[164]
        is WaitingRoomError -> adapters[165]
        is WaitingRoomQueueShown -> adapters[166]
        is WaitingRoomReadyShown -> adapters[167]
        is WaitingRoomReadyTimeout -> adapters[168]
        is WaitingRoomReadyTimeoutExit -> adapters[169]
        is WaitingRoomReadyTimeoutRetry -> adapters[170]
        is WaitingRoomSessionStarted -> adapters[171]
      }
      // The adapter that reads a type's label is the same one that writes the type here. Output
      // written by this path reads back through the same entry as long as the three orderings stay
      // aligned.
      adapter.a(writer, value_)
    }
  }
}
