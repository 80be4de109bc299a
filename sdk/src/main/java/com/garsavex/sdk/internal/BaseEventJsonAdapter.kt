/*
 * Converts any BaseEvent subtype to and from JSON, choosing the concrete type by the string under
 * the "name" key. When reading, the adapter scans ahead on a peeked copy of the reader until it
 * finds "name". It maps that value to an index in a sorted label list and hands the untouched
 * original reader to the subtype adapter at the same index. When writing, it matches the value's
 * runtime type to an index and delegates to that same adapter. Both paths depend on one shared
 * rule: the label list, the adapters array built in the constructor, and the writer's numbered
 * branches must all stay aligned position by position.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

/**
 * JsonAdapter for [BaseEvent].
 */
internal class BaseEventJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<BaseEvent>("KotshiJsonAdapter(BaseEvent)") {
  /**
   * This list has one entry, so the lookup in the read loop gives 0 only for the "name" key and -1
   * for any other key. Renaming the entry changes which key every incoming event is typed by.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("name")
  /**
   * A label's position here is its index into adapters and the number the writer's when uses for
   * its class. For example, "barcode_accepted" sits at 2, adapters[2] is built for
   * BarcodeAcceptedEvent, and the writer sends BarcodeAcceptedEvent to adapters[2]. There are 172 labels at
   * positions 0 to 171, and the list is sorted. Slotting a new label in by that order shifts every
   * later position, so it needs matching edits in adapters, in the writer's when and in the error
   * text of the read loop. A label whose class name differs, such as "country_select_screen_shown"
   * at 24 for PageCountrySelectScreenShown, is tied to its class only by that shared position.
   */
  private val eventNameOptions: JsonReader.Options = JsonReader.Options.of(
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
  private val adapters: Array<JsonAdapter<BaseEvent>> = arrayOf(
      moshi.adapter<BaseEvent>(AadhaarErrorContinueClickedEvent::class.java),
      moshi.adapter<BaseEvent>(AadhaarErrorScreenShown::class.java),
      moshi.adapter<BaseEvent>(BarcodeAcceptedEvent::class.java),
      moshi.adapter<BaseEvent>(BarcodeFeedbackContinue::class.java),
      moshi.adapter<BaseEvent>(BarcodeFeedbackScreenShown::class.java),
      moshi.adapter<BaseEvent>(BarcodeFeedbackTryAgain::class.java),
      moshi.adapter<BaseEvent>(BarcodeInstructionsContinueClicked::class.java),
      moshi.adapter<BaseEvent>(BarcodeInstructionsScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(BarcodeScanFailed::class.java),
      moshi.adapter<BaseEvent>(BarcodeScanScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(BarcodeScanStarted::class.java),
      moshi.adapter<BaseEvent>(BarcodeScanned::class.java),
      moshi.adapter<BaseEvent>(BarcodeUploadFailed::class.java),
      moshi.adapter<BaseEvent>(CameraFaceIlluminatedEvent::class.java),
      moshi.adapter<BaseEvent>(CameraPermissionDenied::class.java),
      moshi.adapter<BaseEvent>(CameraStarted::class.java),
      moshi.adapter<BaseEvent>(ChangeDocumentFromListChosenEvent::class.java),
      moshi.adapter<BaseEvent>(ChangeDocumentScreenShown::class.java),
      moshi.adapter<BaseEvent>(ClientStartedEvent::class.java),
      moshi.adapter<BaseEvent>(ConsentScreenApprovePressed::class.java),
      moshi.adapter<BaseEvent>(ConsentScreenCancelPressed::class.java),
      moshi.adapter<BaseEvent>(ConsentScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(CountrySelectDropdownEvent::class.java),
      moshi.adapter<BaseEvent>(CountrySelectDropdownItemChosenEvent::class.java),
      moshi.adapter<BaseEvent>(PageCountrySelectScreenShown::class.java),
      moshi.adapter<BaseEvent>(CountrySelected::class.java),
      moshi.adapter<BaseEvent>(DecisionReceived::class.java),
      moshi.adapter<BaseEvent>(DetectedDocument::class.java),
      moshi.adapter<BaseEvent>(DeviceInfoReceived::class.java),
      moshi.adapter<BaseEvent>(DocNumInputContinueButtonPressed::class.java),
      moshi.adapter<BaseEvent>(DocNumberInputScreenShown::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceFeedbackContinueEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceFeedbackScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceFeedbackTryAgain::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceInstructionsContinue::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceInstructionsScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceScreenShown::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceScreenTakePictureClicked::class.java),
      moshi.adapter<BaseEvent>(DocumentAndFaceUploadFailed::class.java),
      moshi.adapter<BaseEvent>(DocumentBackFeedbackContinue::class.java),
      moshi.adapter<BaseEvent>(DocumentBackFeedbackScreenShown::class.java),
      moshi.adapter<BaseEvent>(DocumentBackFeedbackTryAgainEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentBackInstructionsContinueEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentBackInstructionsScreenShown::class.java),
      moshi.adapter<BaseEvent>(DocumentBackScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentBackScreenTakePictureClickedEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentBackUploadFailed::class.java),
      moshi.adapter<BaseEvent>(DocumentChanged::class.java),
      moshi.adapter<BaseEvent>(DocumentFromListChosen::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontFeedbackContinueEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontFeedbackShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontFeedbackTryAgain::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontInstructionsScreenContinue::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontInstructionsScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontTakePictureClicked::class.java),
      moshi.adapter<BaseEvent>(DocumentFrontUploadFailed::class.java),
      moshi.adapter<BaseEvent>(DocumentSelectScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(DocumentSelected::class.java),
      moshi.adapter<BaseEvent>(ErrorScreenExitClickedEvent::class.java),
      moshi.adapter<BaseEvent>(ErrorScreenShown::class.java),
      moshi.adapter<BaseEvent>(ErrorScreenTryAgainClickedEvent::class.java),
      moshi.adapter<BaseEvent>(FaceDetectManualFallback::class.java),
      moshi.adapter<BaseEvent>(FinishedScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(FlowStartedEvent::class.java),
      moshi.adapter<BaseEvent>(MultiplePersonsFeedback::class.java),
      moshi.adapter<BaseEvent>(InflowFeedbackNoPersonEvent::class.java),
      moshi.adapter<BaseEvent>(InflowFeedbackSkippedEvent::class.java),
      moshi.adapter<BaseEvent>(IntroScreenPolicyClicked::class.java),
      moshi.adapter<BaseEvent>(IntroScreenShown::class.java),
      moshi.adapter<BaseEvent>(IntroScreenStartButtonClicked::class.java),
      moshi.adapter<BaseEvent>(LanguageAssignedEvent::class.java),
      moshi.adapter<BaseEvent>(NfcAuth::class.java),
      moshi.adapter<BaseEvent>(NfcCanHelpOkClickedEvent::class.java),
      moshi.adapter<BaseEvent>(NfcCanHelpScreenShown::class.java),
      moshi.adapter<BaseEvent>(NfcCanInputContinueClicked::class.java),
      moshi.adapter<BaseEvent>(NfcCanInputScreenShown::class.java),
      moshi.adapter<BaseEvent>(NfcConnectionLostUseDifferentDocumentClicked::class.java),
      moshi.adapter<BaseEvent>(NfcDataDownloaded::class.java),
      moshi.adapter<BaseEvent>(NfcDisabledAllowAccessClicked::class.java),
      moshi.adapter<BaseEvent>(NfcDisabledExitClicked::class.java),
      moshi.adapter<BaseEvent>(NfcDisabledScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(NfcInstructionsScreenContinue::class.java),
      moshi.adapter<BaseEvent>(NfcInstructionsScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(NfcInstructionsUseDifferentDocumentClicked::class.java),
      moshi.adapter<BaseEvent>(NfcLocateTheChipIconNoClicked::class.java),
      moshi.adapter<BaseEvent>(NfcLocateChipIconScreenShown::class.java),
      moshi.adapter<BaseEvent>(NfcLocateChipIconYesClicked::class.java),
      moshi.adapter<BaseEvent>(NfcMapping::class.java),
      moshi.adapter<BaseEvent>(NfcMrzReviewScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(NfcMrzSkip::class.java),
      moshi.adapter<BaseEvent>(NfcNotAvailableExitClicked::class.java),
      moshi.adapter<BaseEvent>(NfcNotAvailableScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(NfcNotSupportedExitClicked::class.java),
      moshi.adapter<BaseEvent>(NfcNotSupportedScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(NfcNotSupportedUseDifferentDocumentClicked::class.java),
      moshi.adapter<BaseEvent>(NfcPaceFailed::class.java),
      moshi.adapter<BaseEvent>(NfcPhotoDownloadedEvent::class.java),
      moshi.adapter<BaseEvent>(NfcScanFailed::class.java),
      moshi.adapter<BaseEvent>(NfcScanFailedExitClickedEvent::class.java),
      moshi.adapter<BaseEvent>(NfcScanFailedUseDifferentDocumentClicked::class.java),
      moshi.adapter<BaseEvent>(NfcScanStarted::class.java),
      moshi.adapter<BaseEvent>(NfcScanTimeoutEvent::class.java),
      moshi.adapter<BaseEvent>(NfcScreenShown::class.java),
      moshi.adapter<BaseEvent>(NfcStepEnabled::class.java),
      moshi.adapter<BaseEvent>(NfcTagConnectedEvent::class.java),
      moshi.adapter<BaseEvent>(OtpMismatchError::class.java),
      moshi.adapter<BaseEvent>(OtpResendEvent::class.java),
      moshi.adapter<BaseEvent>(OtpScreenShown::class.java),
      moshi.adapter<BaseEvent>(OtpSubmitClickEvent::class.java),
      moshi.adapter<BaseEvent>(OtpTimeoutError::class.java),
      moshi.adapter<BaseEvent>(PassportFeedbackContinue::class.java),
      moshi.adapter<BaseEvent>(PassportFeedbackScreenShown::class.java),
      moshi.adapter<BaseEvent>(PassportFeedbackTryAgain::class.java),
      moshi.adapter<BaseEvent>(PassportInstructionsScreenContinue::class.java),
      moshi.adapter<BaseEvent>(PassportInstructionsScreenShown::class.java),
      moshi.adapter<BaseEvent>(PassportScreenShown::class.java),
      moshi.adapter<BaseEvent>(PassportPhotoClickedEvent::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureContinueClickedEvent::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureContextScreenShown::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureFeedbackContinueClicked::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureFeedbackScreenShown::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureFeedbackTryAgainClickedEvent::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureScreenShown::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureTakePictureClickedEvent::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureUploadCompleted::class.java),
      moshi.adapter<BaseEvent>(PassportSignatureUploadFailed::class.java),
      moshi.adapter<BaseEvent>(PassportUploadFailedEvent::class.java),
      moshi.adapter<BaseEvent>(PoaDocumentFromListChosen::class.java),
      moshi.adapter<BaseEvent>(PoaDocumentSelectScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(PoaDocumentSelected::class.java),
      moshi.adapter<BaseEvent>(PoaScreenShown::class.java),
      moshi.adapter<BaseEvent>(PoaScreenTakePictureClicked::class.java),
      moshi.adapter<BaseEvent>(PoaUploadFailed::class.java),
      moshi.adapter<BaseEvent>(PortraitFeedbackContinueEvent::class.java),
      moshi.adapter<BaseEvent>(PortraitFeedbackScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(PortraitFeedbackTryAgain::class.java),
      moshi.adapter<BaseEvent>(PortraitInstructionsContinue::class.java),
      moshi.adapter<BaseEvent>(PortraitInstructionsScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(PortraitScreenShown::class.java),
      moshi.adapter<BaseEvent>(PortraitScreenTakePictureClicked::class.java),
      moshi.adapter<BaseEvent>(PortraitUploadFailed::class.java),
      moshi.adapter<BaseEvent>(QrAcceptedEvent::class.java),
      moshi.adapter<BaseEvent>(QrCodeFeedbackContinue::class.java),
      moshi.adapter<BaseEvent>(QrCodeFeedbackScreenShownEvent::class.java),
      moshi.adapter<BaseEvent>(QrCodeFeedbackTryAgain::class.java),
      moshi.adapter<BaseEvent>(QrCodeUploadFailed::class.java),
      moshi.adapter<BaseEvent>(QrErrorSkipEvent::class.java),
      moshi.adapter<BaseEvent>(QrScanFailed::class.java),
      moshi.adapter<BaseEvent>(QrScanScreenShown::class.java),
      moshi.adapter<BaseEvent>(QrScanStarted::class.java),
      moshi.adapter<BaseEvent>(QrScanned::class.java),
      moshi.adapter<BaseEvent>(QuitSessionButtonClickedEvent::class.java),
      moshi.adapter<BaseEvent>(QuitSessionCancelledEvent::class.java),
      moshi.adapter<BaseEvent>(QuitSessionConfirmed::class.java),
      moshi.adapter<BaseEvent>(ResubmissionFeedbackContinueClicked::class.java),
      moshi.adapter<BaseEvent>(ResubmissionFeedbackScreenShown::class.java),
      moshi.adapter<BaseEvent>(SdkError::class.java),
      moshi.adapter<BaseEvent>(SdkMessage::class.java),
      moshi.adapter<BaseEvent>(SessionStarted::class.java),
      moshi.adapter<BaseEvent>(SessionSubmittedState::class.java),
      moshi.adapter<BaseEvent>(VideoStartedEvent::class.java),
      moshi.adapter<BaseEvent>(WaitingDecisionContinueClicked::class.java),
      moshi.adapter<BaseEvent>(WaitingDecisionScreenShown::class.java),
      moshi.adapter<BaseEvent>(WaitingDecisionTimeout::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomError::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomQueueShown::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomReadyShown::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomReadyTimeout::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomReadyTimeoutExit::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomReadyTimeoutRetry::class.java),
      moshi.adapter<BaseEvent>(WaitingRoomSessionStarted::class.java)
  )

  /**
   * Reads one event whose concrete type is given by the value of its "name" key, wherever that key
   * appears among the object's keys. The search runs on a peeked copy, so the adapter chosen
   * afterwards receives the whole object from the original reader, "name" and all other keys
   * included.
   */
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): BaseEvent? {
    // A null token is settled before the peeked copy is opened. The result of m() is returned as
    // the event, and no label is looked for.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // Look ahead on a peeked reader for the "name" label, then parse the original reader with the matching adapter.
    return reader.peekJson().use { peekedStartedReader ->
      peekedStartedReader.setFailOnUnknown(false)
      // These calls act only on the peeked copy. The original reader keeps its position, and the
      // chosen adapter starts reading from there.
      peekedStartedReader.beginObject()
      // The loop never finishes with a result. Every pass returns, throws, or passes over one
      // entry with another key, so falling out of it means no "name" key was found.
      while (peekedStartedReader.hasNext()) {
        // Only the first "name" entry is ever examined, because its branch always returns or
        // throws. A later duplicate "name" is never reached.
        when (peekedStartedReader.selectName(nameOptions)) {
          // Branch for the "name" key, reached after any earlier entries have been skipped on the
          // peeked copy. For example, in {"id":1,"name":"qr_scanned"} the first pass gets -1 for
          // "id" and skips it. The second pass gets 0 here, and selectString gives 151.
          // adapters[151], built for QrScanned, then parses the original reader from the opening
          // brace, so "id" is still present for it. The value must be a string that exactly
          // matches a label. A number, a null or a differently cased string also yields -1 and
          // ends in the exception below.
          0 -> {
            // This is the value's index within eventNameOptions, or -1 when it matches no label.
            // An unknown label is an error, not a skip. An event type known to the writing side
            // but missing from this list therefore fails here.
            val select__name = peekedStartedReader.selectString(eventNameOptions)
            // Any index other than -1 is used directly on adapters, which is why the two lists
            // must keep the same length and order. A label placed past the end of adapters would
            // fail with an array index error instead of the message below. The adapter parses the
            // original reader, not the peeked copy.
            when (select__name) {
              -1 -> throw JsonDataException("Expected one of [aadhaar_error_continue_clicked, aadhaar_error_screen_shown, barcode_accepted, barcode_feedback_continue, barcode_feedback_screen_shown, barcode_feedback_try_again, barcode_instructions_screen_continue, barcode_instructions_screen_shown, barcode_scan_failed, barcode_scan_screen_shown, barcode_scan_started, barcode_scanned, barcode_upload_failed, camera_face_illuminated, camera_permission_denied, camera_started, change_document_from_list_chosen, change_document_screen_shown, client_started, consent_screen_approve_pressed, consent_screen_cancel_pressed, consent_screen_shown, country_select_dropdown, country_select_dropdown_item_chosen, country_select_screen_shown, country_selected, decision_received, detected_document, device_info_received, doc_num_input_continue_button_pressed, doc_num_input_screen_shown, document_and_face_feedback_continue, document_and_face_feedback_screen_shown, document_and_face_feedback_try_again, document_and_face_instructions_screen_continue, document_and_face_instructions_screen_shown, document_and_face_screen_shown, document_and_face_screen_take_picture_clicked, document_and_face_upload_failed, document_back_feedback_continue, document_back_feedback_screen_shown, document_back_feedback_try_again, document_back_instructions_screen_continue, document_back_instructions_screen_shown, document_back_screen_shown, document_back_screen_take_picture_clicked, document_back_upload_failed, document_changed, document_from_list_chosen, document_front_feedback_continue, document_front_feedback_screen_shown, document_front_feedback_try_again, document_front_instructions_screen_continue, document_front_instructions_screen_shown, document_front_screen_shown, document_front_screen_take_picture_clicked, document_front_upload_failed, document_select_screen_shown, document_selected, error_screen_exit_clicked, error_screen_shown, error_screen_try_again_clicked, face_detect_manual_fallback, finished_screen_shown, flow_started, inflow_feedback_multiple_persons, inflow_feedback_no_person, inflow_feedback_skipped_automatically, intro_screen_policy_clicked, intro_screen_shown, intro_screen_start_button_clicked, language_assigned, nfc_auth, nfc_can_help_ok_clicked, nfc_can_help_screen_shown, nfc_can_input_continue_clicked, nfc_can_input_screen_shown, nfc_connection_lost_use_different_document_clicked, nfc_data_downloaded, nfc_disabled_allow_access_clicked, nfc_disabled_exit_clicked, nfc_disabled_screen_shown, nfc_instructions_screen_continue, nfc_instructions_screen_shown, nfc_instructions_use_different_document_clicked, nfc_locate_the_chip_icon_no_clicked, nfc_locate_the_chip_icon_screen_shown, nfc_locate_the_chip_icon_yes_clicked, nfc_mapping, nfc_mrz_review_screen_shown, nfc_mrz_skip, nfc_not_available_exit_clicked, nfc_not_available_screen_shown, nfc_not_supported_exit_clicked, nfc_not_supported_screen_shown, nfc_not_supported_use_different_document_clicked, nfc_pace_failed, nfc_photo_downloaded, nfc_scan_failed, nfc_scan_failed_exit_clicked, nfc_scan_failed_use_different_document_clicked, nfc_scan_started, nfc_scan_timeout, nfc_screen_shown, nfc_step_enabled, nfc_tag_connected, otp_mismatch_error, otp_resend, otp_screen_shown, otp_submit_click, otp_timeout_error, passport_feedback_continue, passport_feedback_screen_shown, passport_feedback_try_again, passport_instructions_screen_continue, passport_instructions_screen_shown, passport_screen_shown, passport_screen_take_picture_clicked, passport_signature_context_screen_continue_clicked, passport_signature_context_screen_shown, passport_signature_feedback_continue_clicked, passport_signature_feedback_screen_shown, passport_signature_feedback_try_again_clicked, passport_signature_screen_shown, passport_signature_screen_take_picture_clicked, passport_signature_upload_completed, passport_signature_upload_failed, passport_upload_failed, poa_document_from_list_chosen, poa_document_select_screen_shown, poa_document_selected, poa_screen_shown, poa_screen_take_picture_clicked, poa_upload_failed, portrait_feedback_continue, portrait_feedback_screen_shown, portrait_feedback_try_again, portrait_instructions_screen_continue, portrait_instructions_screen_shown, portrait_screen_shown, portrait_screen_take_picture_clicked, portrait_upload_failed, qr_accepted, qr_code_feedback_continue, qr_code_feedback_screen_shown, qr_code_feedback_try_again, qr_code_upload_failed, qr_error_skip, qr_scan_failed, qr_scan_screen_shown, qr_scan_started, qr_scanned, quit_session_button_clicked, quit_session_cancelled, quit_session_confirmed, resubmission_feedback_continue_clicked, resubmission_feedback_screen_shown, sdk_error, sdk_message, session_started, session_submitted, video_started, waiting_decision_continue_clicked, waiting_decision_screen_shown, waiting_decision_timeout, waiting_room_error, waiting_room_queue_shown, waiting_room_ready_shown, waiting_room_ready_timeout, waiting_room_ready_timeout_exit, waiting_room_ready_timeout_retry, waiting_room_session_started] for key 'name' but found \${peek.nextString()}")
              else -> return adapters[select__name].fromJson(reader)
            }
          }
          -1 -> {
            // Unknown name, skip it.
            peekedStartedReader.skipName()
            // Entries with other keys are passed over on the peeked copy only. The original reader
            // still holds them, so the chosen adapter sees them.
            peekedStartedReader.skipValue()
          }
        }
      }
      // Reached when the object has no "name" key, including an empty object. Reading fails here
      // rather than returning null. use closes the peeked copy on this throw as on the return
      // path.
      throw JsonDataException("Missing label for name")
    }
  }

  /**
   * Writes an event by handing it to the adapter whose index it shares with its label. Nothing is
   * written here apart from delegating, so the "name" key that reading depends on must come from
   * the subtype adapter's own output. Without it, a written event would fail with "Missing label
   * for name" when read back.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: BaseEvent?) {
    // A null event goes to j(), and no subtype adapter is consulted.
    if (value_ == null) {
      // A null event is written as the JSON null literal. On the reading side, fromJson turns that
      // NULL token back into null before it looks for any label, so a null round-trips without
      // touching the label tables.
      writer.nullValue()
    } else {
      // The when is used as a value and has no else branch, so it compiles only while every
      // BaseEvent subtype has a branch. A new subtype without one is a compile error, not a
      // runtime miss. Branches are tested top to bottom, and the first matching is-check wins.
      // Each number must equal the position of the type's label in eventNameOptions, such as
      // WaitingRoomSessionStarted at 171, the last label.
      val adapter = when (value_) {
        is AadhaarErrorContinueClickedEvent -> adapters[0]
        is AadhaarErrorScreenShown -> adapters[1]
        is BarcodeAcceptedEvent -> adapters[2]
        is BarcodeFeedbackContinue -> adapters[3]
        is BarcodeFeedbackScreenShown -> adapters[4]
        is BarcodeFeedbackTryAgain -> adapters[5]
        is BarcodeInstructionsContinueClicked -> adapters[6]
        is BarcodeInstructionsScreenShownEvent -> adapters[7]
        is BarcodeScanFailed -> adapters[8]
        is BarcodeScanScreenShownEvent -> adapters[9]
        is BarcodeScanStarted -> adapters[10]
        is BarcodeScanned -> adapters[11]
        is BarcodeUploadFailed -> adapters[12]
        is CameraFaceIlluminatedEvent -> adapters[13]
        is CameraPermissionDenied -> adapters[14]
        is CameraStarted -> adapters[15]
        is ChangeDocumentFromListChosenEvent -> adapters[16]
        is ChangeDocumentScreenShown -> adapters[17]
        is ClientStartedEvent -> adapters[18]
        is ConsentScreenApprovePressed -> adapters[19]
        is ConsentScreenCancelPressed -> adapters[20]
        is ConsentScreenShownEvent -> adapters[21]
        is CountrySelectDropdownEvent -> adapters[22]
        is CountrySelectDropdownItemChosenEvent -> adapters[23]
        is PageCountrySelectScreenShown -> adapters[24]
        is CountrySelected -> adapters[25]
        is DecisionReceived -> adapters[26]
        is DetectedDocument -> adapters[27]
        is DeviceInfoReceived -> adapters[28]
        is DocNumInputContinueButtonPressed -> adapters[29]
        is DocNumberInputScreenShown -> adapters[30]
        is DocumentAndFaceFeedbackContinueEvent -> adapters[31]
        is DocumentAndFaceFeedbackScreenShownEvent -> adapters[32]
        is DocumentAndFaceFeedbackTryAgain -> adapters[33]
        is DocumentAndFaceInstructionsContinue -> adapters[34]
        is DocumentAndFaceInstructionsScreenShownEvent -> adapters[35]
        is DocumentAndFaceScreenShown -> adapters[36]
        is DocumentAndFaceScreenTakePictureClicked -> adapters[37]
        is DocumentAndFaceUploadFailed -> adapters[38]
        is DocumentBackFeedbackContinue -> adapters[39]
        is DocumentBackFeedbackScreenShown -> adapters[40]
        is DocumentBackFeedbackTryAgainEvent -> adapters[41]
        is DocumentBackInstructionsContinueEvent -> adapters[42]
        is DocumentBackInstructionsScreenShown -> adapters[43]
        is DocumentBackScreenShownEvent -> adapters[44]
        is DocumentBackScreenTakePictureClickedEvent -> adapters[45]
        is DocumentBackUploadFailed -> adapters[46]
        is DocumentChanged -> adapters[47]
        is DocumentFromListChosen -> adapters[48]
        is DocumentFrontFeedbackContinueEvent -> adapters[49]
        is DocumentFrontFeedbackShownEvent -> adapters[50]
        is DocumentFrontFeedbackTryAgain -> adapters[51]
        is DocumentFrontInstructionsScreenContinue -> adapters[52]
        is DocumentFrontInstructionsScreenShownEvent -> adapters[53]
        is DocumentFrontScreenShownEvent -> adapters[54]
        is DocumentFrontTakePictureClicked -> adapters[55]
        is DocumentFrontUploadFailed -> adapters[56]
        is DocumentSelectScreenShownEvent -> adapters[57]
        is DocumentSelected -> adapters[58]
        is ErrorScreenExitClickedEvent -> adapters[59]
        is ErrorScreenShown -> adapters[60]
        is ErrorScreenTryAgainClickedEvent -> adapters[61]
        is FaceDetectManualFallback -> adapters[62]
        is FinishedScreenShownEvent -> adapters[63]
        is FlowStartedEvent -> adapters[64]
        is MultiplePersonsFeedback -> adapters[65]
        is InflowFeedbackNoPersonEvent -> adapters[66]
        is InflowFeedbackSkippedEvent -> adapters[67]
        is IntroScreenPolicyClicked -> adapters[68]
        is IntroScreenShown -> adapters[69]
        is IntroScreenStartButtonClicked -> adapters[70]
        is LanguageAssignedEvent -> adapters[71]
        is NfcAuth -> adapters[72]
        is NfcCanHelpOkClickedEvent -> adapters[73]
        is NfcCanHelpScreenShown -> adapters[74]
        is NfcCanInputContinueClicked -> adapters[75]
        is NfcCanInputScreenShown -> adapters[76]
        is NfcConnectionLostUseDifferentDocumentClicked -> adapters[77]
        is NfcDataDownloaded -> adapters[78]
        is NfcDisabledAllowAccessClicked -> adapters[79]
        is NfcDisabledExitClicked -> adapters[80]
        is NfcDisabledScreenShownEvent -> adapters[81]
        is NfcInstructionsScreenContinue -> adapters[82]
        is NfcInstructionsScreenShownEvent -> adapters[83]
        is NfcInstructionsUseDifferentDocumentClicked -> adapters[84]
        is NfcLocateTheChipIconNoClicked -> adapters[85]
        is NfcLocateChipIconScreenShown -> adapters[86]
        is NfcLocateChipIconYesClicked -> adapters[87]
        is NfcMapping -> adapters[88]
        is NfcMrzReviewScreenShownEvent -> adapters[89]
        is NfcMrzSkip -> adapters[90]
        is NfcNotAvailableExitClicked -> adapters[91]
        is NfcNotAvailableScreenShownEvent -> adapters[92]
        is NfcNotSupportedExitClicked -> adapters[93]
        is NfcNotSupportedScreenShownEvent -> adapters[94]
        is NfcNotSupportedUseDifferentDocumentClicked -> adapters[95]
        is NfcPaceFailed -> adapters[96]
        is NfcPhotoDownloadedEvent -> adapters[97]
        is NfcScanFailed -> adapters[98]
        is NfcScanFailedExitClickedEvent -> adapters[99]
        is NfcScanFailedUseDifferentDocumentClicked -> adapters[100]
        is NfcScanStarted -> adapters[101]
        is NfcScanTimeoutEvent -> adapters[102]
        is NfcScreenShown -> adapters[103]
        is NfcStepEnabled -> adapters[104]
        is NfcTagConnectedEvent -> adapters[105]
        is OtpMismatchError -> adapters[106]
        is OtpResendEvent -> adapters[107]
        is OtpScreenShown -> adapters[108]
        is OtpSubmitClickEvent -> adapters[109]
        is OtpTimeoutError -> adapters[110]
        is PassportFeedbackContinue -> adapters[111]
        is PassportFeedbackScreenShown -> adapters[112]
        is PassportFeedbackTryAgain -> adapters[113]
        is PassportInstructionsScreenContinue -> adapters[114]
        is PassportInstructionsScreenShown -> adapters[115]
        is PassportScreenShown -> adapters[116]
        is PassportPhotoClickedEvent -> adapters[117]
        is PassportSignatureContinueClickedEvent -> adapters[118]
        is PassportSignatureContextScreenShown -> adapters[119]
        is PassportSignatureFeedbackContinueClicked -> adapters[120]
        is PassportSignatureFeedbackScreenShown -> adapters[121]
        is PassportSignatureFeedbackTryAgainClickedEvent -> adapters[122]
        is PassportSignatureScreenShown -> adapters[123]
        is PassportSignatureTakePictureClickedEvent -> adapters[124]
        is PassportSignatureUploadCompleted -> adapters[125]
        is PassportSignatureUploadFailed -> adapters[126]
        is PassportUploadFailedEvent -> adapters[127]
        is PoaDocumentFromListChosen -> adapters[128]
        is PoaDocumentSelectScreenShownEvent -> adapters[129]
        is PoaDocumentSelected -> adapters[130]
        is PoaScreenShown -> adapters[131]
        is PoaScreenTakePictureClicked -> adapters[132]
        is PoaUploadFailed -> adapters[133]
        is PortraitFeedbackContinueEvent -> adapters[134]
        is PortraitFeedbackScreenShownEvent -> adapters[135]
        is PortraitFeedbackTryAgain -> adapters[136]
        is PortraitInstructionsContinue -> adapters[137]
        is PortraitInstructionsScreenShownEvent -> adapters[138]
        is PortraitScreenShown -> adapters[139]
        is PortraitScreenTakePictureClicked -> adapters[140]
        is PortraitUploadFailed -> adapters[141]
        is QrAcceptedEvent -> adapters[142]
        is QrCodeFeedbackContinue -> adapters[143]
        is QrCodeFeedbackScreenShownEvent -> adapters[144]
        is QrCodeFeedbackTryAgain -> adapters[145]
        is QrCodeUploadFailed -> adapters[146]
        is QrErrorSkipEvent -> adapters[147]
        is QrScanFailed -> adapters[148]
        is QrScanScreenShown -> adapters[149]
        is QrScanStarted -> adapters[150]
        is QrScanned -> adapters[151]
        is QuitSessionButtonClickedEvent -> adapters[152]
        is QuitSessionCancelledEvent -> adapters[153]
        is QuitSessionConfirmed -> adapters[154]
        is ResubmissionFeedbackContinueClicked -> adapters[155]
        is ResubmissionFeedbackScreenShown -> adapters[156]
        is SdkError -> adapters[157]
        is SdkMessage -> adapters[158]
        is SessionStarted -> adapters[159]
        is SessionSubmittedState -> adapters[160]
        is VideoStartedEvent -> adapters[161]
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
      adapter.toJson(writer, value_)
    }
  }
}
