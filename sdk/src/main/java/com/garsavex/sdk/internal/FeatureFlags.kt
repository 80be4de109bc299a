package com.garsavex.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The session's feature flags as the server sends them (name -> value); each getter reads its name (the wire
 * names of FeatureFlagKeys where it gives them), an absent flag takes the getter's default. [nfcCountries]: the
 * chip countries of the configuration (ConfigurationResponse.Nfc.supportedCountries).
 */
@Parcelize
internal data class FeatureFlags @JvmOverloads constructor(val values: Map<String, String> = emptyMap(), val nfcCountries: List<String> = emptyList()) : Parcelable {

    private fun flag(name: String, default: Boolean = false) = values[name]?.toBoolean() ?: default

    val nonDocumentFlowEnabled get() = flag("nonDocumentFlowEnabled")
    val documentSelectEnabled get() = flag("documentSelectEnabled")
    val poaDocumentSelectEnabled get() = flag("poaDocumentSelectEnabled")
    val finishedScreenEnabled get() = flag("finishedScreenEnabled")
    val isPortraitEnabled get() = flag("portraitEnabled", true)
    val isPassportFlow get() = flag("passportFlow")
    val isNfcEnabled get() = flag("nfc_enabled")
    val isDocumentStepEnabled get() = flag("documentStepEnabled", true)
    val isPassportSignatureEnabled get() = flag("passportSignatureEnabled")
    val isBarcodeScanEnabled get() = flag("barcodeScanEnabled")
    val isPreviewAutoFocusEnabled get() = flag("previewAutoFocusEnabled", true)

    // The Flow screen's step runner (VerificationFlowViewModel): recording, document detection, Aadhaar
    val isVideoRecordingRequired get() = flag("videoRecordingRequired")
    val isRecordingFallbackAllowed get() = flag("recordingFallbackAllowed")
    val isDocumentAutoSelectionDisabled get() = flag("documentAutoSelectionDisabled")
    val isAadhaarEnabled get() = flag("aadhaarEnabled")

    /** The reader of the QR code steps' frames. */
    fun qrDecoder(): QrCodeReader = ZxingQrCodeReader()
    val selfieImageFlashTemp get() = flag("selfie_image_flash_temp_android")

    // The chip step's checks (DocumentSupportChecker): the session's nfc_enabled, the configuration's chip countries
    fun isEnabled() = isNfcEnabled
    fun isPoaDocumentSelectSkippable() = flag("poaDocumentSelectSkippable")
    fun isFinishedShownAfterSession() = flag("finishedShownAfterSession")
    fun isUnsupportedDocumentsEnabled() = flag("unsupportedDocumentsEnabled")
    // US-state restriction (FeatureUsStateFilter): either flag lifts it
    fun isIllinoisAndTexasEnabled() = flag("illinoisAndTexasEnabled")
    fun is2faEnabled() = flag("2faEnabled")
    fun isDefaultLogoAllowed() = flag("defaultLogoAllowed")
    fun unsupportedCountries(): List<String> = nfcCountries

    // Face placement in the selfie overlay (FaceOverlayValidator), in overlay widths and degrees
    private fun number(name: String, default: Float) = values[name]?.toFloatOrNull() ?: default
    val minFaceWidthRatio get() = number("minFaceWidthRatio", 0.3f)
    val overlayMarginRatio get() = number("overlayMarginRatio", 0.1f)
    val maxOrientationAngle get() = number("maxOrientationAngle", 20f)

    // Capture contexts (PhotoContext, CaptureStep)
    fun isLivenessContextDisabled() = flag("livenessContextDisabled")
    val proofOfAddressWithLiveness get() = flag("proofOfAddressWithLiveness")

    // NFC chip read (NfcScanView): a mandatory chip, the wait for the tag, READ BINARY's chunk size
    val isNfcMandatory get() = flag("nfcMandatory")
    fun nfcScanTimeoutMs(): Long = values["nfcScanTimeoutMs"]?.toLongOrNull() ?: 60_000L
    fun nfcChunkSize(): Int = values["nfcChunkSizeDefault"]?.toIntOrNull() ?: 0xDF
    // NFC flow (PassportNfcFlow): the wait for the backend MRZ of the front image (ms), restarts before the MRZ
    // review may be skipped
    fun nfcMrzUploadTimeout(): Long = values["nfcMrzUploadTimeout"]?.toLongOrNull() ?: 10_000L
    fun nfcMaxRetries(): Int = values["nfcMaxRetries"]?.toIntOrNull() ?: 2

    // Upload, finished and status texts (UploadScreen, UploadFinishedView, StatusTextBuilder)
    val isNewFlow get() = flag("newFlow")
    val isReviewEnabled get() = flag("reviewEnabled")
    val isNewUploadFinishedFlow get() = flag("newUploadFinishedFlow")
    fun isStatusTextDisabled() = flag("statusTextDisabled")
    fun isLeadingStepEnabled() = flag("leadingStepEnabled")
    fun isSelfieEnabled() = flag("selfieEnabled")
    fun isSelfieVariantEnabled() = flag("selfieVariantEnabled")
    fun hasCustomClosingText() = flag("customClosingText")
    val isSessionFlowEnabled get() = flag("sessionFlowEnabled")
    fun hasCustomLogo() = flag("customLogo")
    fun inflowFeedbackMaxAttempts(): Long = values["inflowFeedbackMaxAttempts"]?.toLongOrNull() ?: 3L
    // Code scans (PhotoUploader): the wait for a code and how long a scan's outcome stays shown (ms)
    fun timeoutMillis(): Long = values["timeoutMillis"]?.toLongOrNull() ?: 20_000L
    fun intervalMillis(): Long = values["intervalMillis"]?.toLongOrNull() ?: 2_000L
    // Photo capture (CaptureFragment): the wait for the picture taken by itself before the manual fallback shows (ms)
    fun autoCaptureTimeoutMs(): Long = values["autoCaptureTimeoutMs"]?.toLongOrNull() ?: 10_000L

    // Intro (PoaPresenter): its description, the microphone asked with the camera, the consent states
    fun isIntroDescriptionHidden() = flag("introDescriptionHidden")
    fun isAudioRecordingEnabled() = flag("audioRecordingEnabled")
    fun isMicrophonePermissionCheckEnabled() = flag("microphonePermissionCheckEnabled", true)
    fun isAudioPermissionRequired() = flag("audioPermissionRequired")
    // The intro's session settings (IntroPresenterImpl)
    fun isInstructionsEnabled() = flag("instructionsEnabled")
    fun isProfileFlagEnabled() = flag("profileEnabled")
    fun isUploadBlocked() = flag("uploadBlocked")
}
