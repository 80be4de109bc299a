/*
 * Shows an Aadhaar consent screen on a branded background and forwards every user action to the
 * ConsentListener. bindConsentTexts fills the title, description, yes/no choices, neutral text and
 * a proceed button that starts out disabled. The button stays disabled until a caller turns it on
 * through setProceedButtonEnabled. attachController lays an ErrorStateView over the screen, and
 * activeController tracks that overlay so detachController or a retry can remove it.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.garsavex.R
import com.garsavex.Result

internal class AadhaarConsentView(
    context: Context,
    private val viewDependencies: InflationContext,
    private val garsavexResourcesProvider: ThemeDrawables,
    branding: InternalBranding,
    private val strings: LocalizedStrings,
    private val listener: ConsentListener,
    private val analytics: Analytics
) : ConstraintLayout(context, null, 0) {
  private val binding: AadhaarConsentBinding = AadhaarConsentBinding.inflate(inflater(), this)

  /**
   * Holds the error overlay that is currently added, or null. Because it is tracked here, a second
   * attachController replaces the overlay instead of stacking a new one on top.
   */
  private var activeController: ErrorStateView? = null
  /**
   * Maps the checked radio id to a consent state. Any other id, such as -1 when the RadioGroup
   * selection is cleared, is ignored and the listener is not called.
   */
  private fun onConsentChanged(group: RadioGroup, checkedId: Int) = when (checkedId) {
    R.id.aadhaarConsentYes -> listener.onConsentStateChanged(PermissionState.GRANTED)
    R.id.aadhaarConsentNo -> listener.onConsentStateChanged(PermissionState.DENIED)
    else -> {
    }
  }

  interface ConsentListener {
    fun onConsentStateChanged(consentState: PermissionState)
    fun onProceedRequested()
    fun onRetryClicked()
    fun onCloseRequested()
  }

  init {
    setBackgroundColor(branding.background)
    binding.aadhaarConsentToolbar.setOnCloseClickListener(listener::onCloseRequested)
  }

  fun attachController() {
    // Removes any earlier overlay first, so repeated calls never leave two error views on screen.
    detachController()
    // The shared context is set only while the controller is built and added. The finally block
    // clears it even if either step throws, so it does not carry over into later inflation.
    InflationContext.setContext(viewDependencies)
    try {
      val controller = ErrorStateView(context, strings, garsavexResourcesProvider, analytics, controllerCallbacks)
      controller.showAadhaarError()
      addChildAnimated(garsavexResourcesProvider, controller)
      activeController = controller
    } finally {
      InflationContext.clearContext()
    }
  }

  fun setProceedButtonEnabled(isEnabled: Boolean) {
    binding.aadhaarConsentProceedButton.isEnabled = isEnabled
  }

  fun resetProceedButton() {
    binding.aadhaarConsentProceedButton.reset()
  }

  fun detachController() {
    activeController?.let {
      removeChildAnimated(garsavexResourcesProvider, it)
      activeController = null
    }
  }

  fun bindConsentTexts(consentTexts: DialogTexts) {
    binding.aadhaarConsentTitle.text = consentTexts.title

    ViewCompat.setAccessibilityHeading(binding.aadhaarConsentTitle, true)

    binding.aadhaarConsentDescription.text = consentTexts.description

    // The yes/no group appears only when both labels are non-null. If either label is null the
    // group is hidden and no consent can be picked there.
    binding.aadhaarConsentSelection.visibility = if (consentTexts.positiveConsent != null && consentTexts.negativeConsent != null) View.VISIBLE else View.GONE
    binding.aadhaarConsentYes.text = consentTexts.positiveConsent
    binding.aadhaarConsentNo.text = consentTexts.negativeConsent

    binding.aadhaarConsentSelection.setOnCheckedChangeListener { group, checkedId -> onConsentChanged(group, checkedId) }

    binding.aadhaarConsentProceedButton.text = consentTexts.proceedButton
    // Each bind disables proceed again, so a consent choice plus a setProceedButtonEnabled call is
    // needed before the user can proceed.
    binding.aadhaarConsentProceedButton.isEnabled = false
    binding.aadhaarConsentProceedButton.setOnClick(true, listener::onProceedRequested)

    binding.aadhaarConsentNeutralText.text = consentTexts.neutralConsent
    binding.aadhaarConsentNeutralText.visibility = if (consentTexts.neutralConsent == null) View.GONE else View.VISIBLE
  }

  /**
   * Retry removes the overlay before notifying the listener. Close passes straight through, leaves
   * the overlay in place and ignores the error value.
   */
  private val controllerCallbacks = object : ErrorStateView.ErrorActionListener {
    override fun onRetry() {
      detachController()
      listener.onRetryClicked()
    }

    override fun onClose(error: Result.Error?) {
      listener.onCloseRequested()
    }
  }
}
