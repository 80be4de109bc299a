/*
 * Renders one error state at a time inside a single inflated layout made of an icon, a title, a
 * description, a retry button and a cancel button. Every show method rewrites the icon and title,
 * sets visibilities and may rebind click handlers, so the state from the last show call is what
 * the user sees and what the buttons report to ErrorActionListener. Once bound, cancel reports
 * onClose with the error code from the most recent setCancelClickListener call. The retry button
 * maps to a different listener callback in each state, and some states also send analytics events
 * when shown or clicked.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.garsavex.R
import com.garsavex.Result
import com.garsavex.views.GarsavexButton

/**
 * Texts come from strings, and images and the background colour come from resources. Callers
 * choose a state by calling one show method, then may call setDefaultRetry or resetRetryButton to
 * adjust the retry button.
 */
internal class ErrorStateView(
    context: Context,
    private val strings: LocalizedStrings,
    resources: GarsavexResourcesProvider,
    private val analytics: Analytics,
    private val listener: ErrorActionListener
) : ConstraintLayout(context) {

    /**
     * Every callback is an optional no-op; onClose(error) is the cancel button with the error of
     * the state shown.
     */
    interface ErrorActionListener {
        fun onClose(error: Result.Error?) {}
        /**
         * Bound only by showAadhaarError.
         */
        fun onRetry() {}
        fun onDocumentNfcRetry() {}
        /**
         * Bound by the network, setup and uploading-failed states.
         */
        fun onContinue() {}
        fun onNfcDisabledAllowAccess() {}
        /**
         * The allow-access button of the camera-access and record-audio states calls this
         * no-argument variant, while cancel in those states calls onClose(error).
         */
        fun onClose() {}
        /**
         * Bound by showMicrophoneError and by setDefaultRetry.
         */
        fun onSettingsRetry() {}
    }

    /**
     * Kept as a property because the constructor parameter is not a val, and the show methods need
     * its drawables after init.
     */
    private val resourcesProvider = resources
    private val retryButton: GarsavexButton
    private val cancelButton: GarsavexButton
    private val titleView: TextView
    private val descriptionView: TextView
    private val iconView: ImageView

    /**
     * inflate must run first, because the findViewById calls read children it adds to this view;
     * setDefaultTexts runs last because it needs both buttons assigned.
     */
    init {
        inflate(context, R.layout.vrff_view_error, this)
        retryButton = findViewById(R.id.error_retry)
        cancelButton = findViewById(R.id.error_cancel)
        titleView = findViewById<TextView>(R.id.error_title).apply {
            // Marks the title as a heading for accessibility services.
            ViewCompat.setAccessibilityHeading(this, true)
        }
        descriptionView = findViewById(R.id.error_description)
        iconView = findViewById(R.id.error_icon)
        setBackgroundColor(resources.branding.backgroundColor)
        setDefaultTexts()
    }

    /**
     * Replaces any earlier cancel handler. For example, after showNetworkError and then
     * showSessionError, cancel reports SESSION_ERROR.
     */
    private fun setCancelClickListener(error: Result.Error) {
        cancelButton.setClickListener {
            listener.onClose(error)
        }
    }

    /**
     * This is the only state that hides cancel, and it does not rebind it, so the handler from an
     * earlier state stays attached while hidden.
     */
    fun showAadhaarError() {
        analytics.sendEvent(AadhaarErrorScreenShown)
        iconView.setImageDrawable(resourcesProvider.systemErrorDrawable)
        cancelButton.visibility = View.GONE
        titleView.text = strings.aadhaarErrorTitle
        descriptionView.text = strings.aadhaarErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.aadhaarErrorRetryButton
        retryButton.setClickListener(true) { listener.onRetry() }
        retryButton.visibility = View.VISIBLE
    }

    /**
     * Retry and cancel both end in onClose: the allow-access button calls the no-argument onClose,
     * and cancel reports UNABLE_TO_ACCESS_CAMERA.
     */
    fun showCameraAccessError() {
        iconView.setImageDrawable(resourcesProvider.cameraPermissionErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.cameraAccessErrorTitle
        descriptionView.text = strings.cameraAccessErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.allowAccessButton
        retryButton.setClickListener(true) { listener.onClose() }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.UNABLE_TO_ACCESS_CAMERA)
    }

    /**
     * Only the title and cancel are shown; the description and retry keep their earlier texts and
     * handlers but are hidden.
     */
    fun showCameraStartError() {
        iconView.setImageDrawable(resourcesProvider.cameraErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.cameraStartErrorTitle
        retryButton.visibility = View.GONE
        descriptionView.visibility = View.GONE
        setCancelClickListener(Result.Error.UNABLE_TO_START_CAMERA)
    }

    /**
     * Retry goes to onSettingsRetry, the same callback setDefaultRetry binds.
     */
    fun showMicrophoneError() {
        iconView.setImageDrawable(resourcesProvider.microphoneErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.microphoneErrorTitle
        descriptionView.text = strings.microphoneErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.errorRetryButton
        retryButton.setClickListener(true) { listener.onSettingsRetry() }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.MIC_UNAVAILABLE)
    }

    /**
     * Same shape as the camera-access state: allow access calls the no-argument onClose, and
     * cancel reports UNABLE_TO_RECORD_AUDIO.
     */
    fun showRecordAudioError() {
        iconView.setImageDrawable(resourcesProvider.microphoneErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.recordAudioErrorTitle
        descriptionView.text = strings.recordAudioErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.allowAccessButton
        retryButton.setClickListener(true) { listener.onClose() }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.UNABLE_TO_RECORD_AUDIO)
    }

    fun showNetworkError() {
        iconView.setImageDrawable(resourcesProvider.networkErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.networkErrorTitle
        descriptionView.text = strings.networkErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.errorRetryButton
        // Every assignment to the cancel label in this class uses errorCancelButton, so the label
        // is the same in every state.
        cancelButton.text = strings.errorCancelButton
        retryButton.setClickListener(true) { listener.onContinue() }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.NETWORK_ERROR)
    }

    fun showNfcDisabled() {
        analytics.sendEvent(NfcDisabledScreenShownEvent)
        iconView.setImageDrawable(resourcesProvider.settingsErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.nfcDisabledTitle
        descriptionView.text = strings.nfcDisabledDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.allowAccessButton
        // This is the only retry binding that passes false to setClickListener; the listener is
        // called before the click event is logged.
        retryButton.setClickListener(false) {
            listener.onNfcDisabledAllowAccess()
            analytics.sendEvent(NfcDisabledAllowAccessClicked)
        }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.NFC_DISABLED)
    }

    /**
     * There is no retry here, so cancel, reporting DEVICE_HAS_NO_NFC, is the only action.
     */
    fun showNfcNotAvailable() {
        analytics.sendEvent(NfcNotAvailableScreenShownEvent)
        iconView.setImageDrawable(resourcesProvider.systemErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.nfcNotAvailableTitle
        descriptionView.text = strings.nfcNotAvailableDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.visibility = View.GONE
        setCancelClickListener(Result.Error.DEVICE_HAS_NO_NFC)
    }

    fun showDocumentNfcError() {
        // This state logs NfcNotSupportedScreenShownEvent; its retry calls onDocumentNfcRetry
        // first and then logs the click.
        analytics.sendEvent(NfcNotSupportedScreenShownEvent)
        iconView.setImageDrawable(resourcesProvider.systemErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.documentNfcErrorTitle
        descriptionView.text = strings.documentNfcErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.documentNfcErrorRetryButton
        retryButton.setClickListener(true) {
            listener.onDocumentNfcRetry()
            analytics.sendEvent(NfcNotSupportedUseDifferentDocumentClicked)
        }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.DOCUMENT_HAS_NO_NFC)
    }

    /**
     * Cancel only, reporting SESSION_ERROR.
     */
    fun showSessionError() {
        iconView.setImageDrawable(resourcesProvider.sessionErrorDrawable)
        retryButton.visibility = View.GONE
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.sessionErrorTitle
        descriptionView.text = strings.sessionErrorDescription
        descriptionView.visibility = View.VISIBLE
        cancelButton.text = strings.errorCancelButton
        retryButton.visibility = View.GONE
        setCancelClickListener(Result.Error.SESSION_ERROR)
    }

    /**
     * Retry goes to onContinue, as in the network and uploading-failed states.
     */
    fun showSetupError() {
        iconView.setImageDrawable(resourcesProvider.systemErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.setupErrorTitle
        descriptionView.text = strings.setupErrorDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.text = strings.errorRetryButton
        cancelButton.text = strings.errorCancelButton
        retryButton.setClickListener(true) { listener.onContinue() }
        retryButton.visibility = View.VISIBLE
        setCancelClickListener(Result.Error.SETUP_ERROR)
    }

    /**
     * Cancel only, reporting UNSUPPORTED_SDK_VERSION.
     */
    fun showUnsupportedSdkVersion() {
        iconView.setImageDrawable(resourcesProvider.versionErrorDrawable)
        cancelButton.visibility = View.VISIBLE
        titleView.text = strings.unsupportedSdkVersionTitle
        descriptionView.text = strings.unsupportedSdkVersionDescription
        descriptionView.visibility = View.VISIBLE
        retryButton.visibility = View.GONE
        cancelButton.text = strings.errorCancelButton
        setCancelClickListener(Result.Error.UNSUPPORTED_SDK_VERSION)
    }

    /**
     * Uses the same buttons and callbacks as showNetworkError with different texts; cancel also
     * reports NETWORK_ERROR.
     */
    fun showUploadingFailed() {
        try {
            iconView.setImageDrawable(resourcesProvider.systemErrorDrawable)
            cancelButton.visibility = View.VISIBLE
            titleView.text = strings.uploadingFailedTitle
            descriptionView.text = strings.uploadingFailedDescription
            descriptionView.visibility = View.VISIBLE
            retryButton.text = strings.errorRetryButton
            cancelButton.text = strings.errorCancelButton
            retryButton.setClickListener(true) { listener.onContinue() }
            retryButton.visibility = View.VISIBLE
            setCancelClickListener(Result.Error.NETWORK_ERROR)
        } catch (ex: NullPointerException) {
            LogTags.errorTag.error("NPE while trying showUploadingFailed", ex)
        }
    }

    fun resetRetryButton() {
        retryButton.reset()
    }

    /**
     * Runs once at construction. States that hide a button leave its label alone, so these labels
     * stay until a show method replaces them.
     */
    private fun setDefaultTexts() {
        retryButton.text = strings.errorRetryButton
        cancelButton.text = strings.errorCancelButton
    }

    /**
     * Rebinds only the retry handler and keeps the current text and visibility. For example, after
     * showNetworkError the retry label stays the same, but it calls onSettingsRetry instead of
     * onContinue.
     */
    fun setDefaultRetry() {
        retryButton.setClickListener(true) { listener.onSettingsRetry() }
    }
}
