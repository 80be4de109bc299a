/*
 * Shows an NFC scan screen whose title, description, buttons and error overlay are driven by a
 * single NfcScanStep state, with text picked by whether the document type is PASSPORT. Assigning
 * state runs setToState, which first rebuilds the error overlay in setError and then updates the
 * main content. Buttons forward taps to the NfcScanListener, and some also send analytics events
 * first. The init block applies branding colors, wires the continue button and then assigns STEP_1
 * so the setter renders the first step, and it may start a looping looking-glass animation.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable
import com.garsavex.R
import com.garsavex.Result
import com.garsavex.sdk.internal.NfcScanStepView.NfcScanStep.CONNECTION_LOST
import com.garsavex.sdk.internal.NfcScanStepView.NfcScanStep.DONE
import com.garsavex.sdk.internal.NfcScanStepView.NfcScanStep.FAILED
import com.garsavex.sdk.internal.NfcScanStepView.NfcScanStep.STEP_1
import com.garsavex.views.GarsavexButton

/**
 * The view has no (Context, AttributeSet) constructor, so it can only be built in code and never
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class NfcScanStepView(
    context: Context,
    private val strings: LocalizedStrings,
    private val garsavexResourcesProvider: GarsavexResourcesProvider,
    private val listener: NfcScanListener,
    private val nfcRequired: Boolean,
    private val documentType: DocumentType?,
    private val analytics: Analytics,
) : ConstraintLayout(context) {

    /**
     * onContinue comes from the continue button, onRetry from retry, and onCancel from cancel when
     * NFC is optional. onReconnect comes from the use-different-document buttons, and onNfcError
     * from exit with NFC_SCAN_ERROR.
     */
    interface NfcScanListener {

        fun onContinue()

        fun onReconnect()

        fun onNfcError(error: Result.Error)

        fun onRetry()

        fun onCancel()
    }

    /**
     * Each step stores three LocalizedStrings extension references that are invoked as
     * state.title(strings). FAILED and CONNECTION_LOST use the same description for both document
     * kinds.
     */
    enum class NfcScanStep(
        val title: LocalizedStrings.() -> CharSequence,
        val descriptionPassport: LocalizedStrings.() -> CharSequence,
        val descriptionDocument: LocalizedStrings.() -> CharSequence,
    ) {

        STEP_1(
            LocalizedStrings::nfcStepTitle,
            LocalizedStrings::nfcStep1DescriptionPassport,
            LocalizedStrings::nfcStep1DescriptionDocument,
        ),
        STEP_2(
            LocalizedStrings::nfcStepTitle,
            LocalizedStrings::nfcStep2DescriptionPassport,
            LocalizedStrings::nfcStep2DescriptionDocument,
        ),
        STEP_3(
            LocalizedStrings::nfcStepTitle,
            LocalizedStrings::nfcStep3DescriptionPassport,
            LocalizedStrings::nfcStep3DescriptionDocument,
        ),
        CONNECTED(
            LocalizedStrings::nfcConnectedTitle,
            LocalizedStrings::nfcConnectedDescriptionPassport,
            LocalizedStrings::nfcConnectedDescriptionDocument,
        ),
        FAILED(
            LocalizedStrings::nfcFailedTitle,
            LocalizedStrings::nfcFailedDescription,
            LocalizedStrings::nfcFailedDescription,
        ),
        CONNECTION_LOST(
            LocalizedStrings::nfcConnectionLostTitle,
            LocalizedStrings::nfcConnectionLostDescription,
            LocalizedStrings::nfcConnectionLostDescription,
        ),
        DONE(
            LocalizedStrings::nfcDoneTitle,
            LocalizedStrings::nfcDoneDescriptionPassport,
            LocalizedStrings::nfcDoneDescriptionDocument,
        )
    }

    /**
     * The initializer writes the backing field without running the setter, so nothing renders
     * until init assigns it again. That later assignment must come after binding exists, because
     * setToState reads it.
     */
    var state: NfcScanStep = STEP_1
        set(value) {
            field = value
            setToState(value)
        }

    private val binding = NfcScanStepBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The error views are bound from the same inflated root, so they exist inside this layout
     * rather than being inflated separately.
     */
    private val errorBinding = NfcScanErrorBinding.bind(binding.root)

    init {
        setBackgroundColor(garsavexResourcesProvider.branding.backgroundColor())

        ViewCompat.setAccessibilityHeading(binding.title, true)
        with(binding) {
            foregroundIcon.setColorFilter(garsavexResourcesProvider.branding.textColor())
            backgroundIcon.setColorFilter(garsavexResourcesProvider.branding.backgroundColor())
            btnContinue.apply {
                text = strings.nfcContinueButton()
                setClickListener(true) {
                    listener.onContinue()
                }
            }
            // default state for nfc step is 1
            state = STEP_1
            accentIcon.setColorFilter(garsavexResourcesProvider.branding.accentColor())
        }

        // When animations are disabled, searchImage keeps whatever drawable the layout inflated.
        if (garsavexResourcesProvider.areAnimationsEnabled()) {
            startLookingGlassAnimation()
        }
    }

    /**
     * Every later state change runs setError, which makes errorCancel invisible again, so call
     * this after setting the state.
     */
    fun showCancelButton() {
        errorBinding.errorCancel.isVisible = true
    }

    /**
     * This runs on every state change, including non-error ones, where it only ends up hiding
     * errorView. For example, FAILED with nfcRequired shows errorView with the FAILED texts, a
     * PRIMARY use-different-document retry button and a TERTIARY exit cancel button.
     */
    private fun setError(state: NfcScanStep) {
        with(errorBinding) {
            errorContent.isVisible = true
            ViewCompat.setAccessibilityHeading(errorTitle, true)
            // These are the defaults. For CONNECTION_LOST and FAILED they are overwritten below
            // from the step's own strings.
            errorTitle.text = strings.nfcConnectionLostTitle()
            errorDescription.text = strings.nfcConnectionLostDescription()
            errorCancel.apply {
                isInvisible = true
            }

            // When NFC is optional, cancel gets its text and listener here but stays invisible
            // until showCancelButton is called.
            if (!nfcRequired) {
                errorCancel.apply {
                    isInvisible = true
                    text = strings.nfcCancelButton()
                    setClickListener {
                        listener.onCancel()
                    }
                }
            }
            errorImage.setImageResource(R.drawable.vrff_ic_nfc_connection_lost)
            errorRetry.apply {
                text = strings.nfcRetryButton()
                setClickListener {
                    listener.onRetry()
                }
            }

            binding.errorView.apply {
                setBackgroundColor(garsavexResourcesProvider.branding.backgroundColor())
                // The overlay appears only for the two error steps. All other steps hide it.
                isVisible = state == CONNECTION_LOST || state == FAILED
            }
            if (state == CONNECTION_LOST || state == FAILED) {
                errorTitle.text = state.title(strings)
                if (documentType == DocumentType.PASSPORT) {
                    errorDescription.text = state.descriptionPassport(strings)
                } else {
                    errorDescription.text = state.descriptionDocument(strings)
                }
            }

            // Retry is shown for every step except FAILED. With nfcRequired, FAILED re-shows it
            // below with a different role.
            errorRetry.isGone = state == FAILED

            // With NFC required, cancel is repurposed to send the analytics event and call
            // onReconnect. Its visibility is left as set earlier.
            if (state == CONNECTION_LOST && nfcRequired) {
                errorCancel.apply {
                    text = strings.nfcUseDifferentDocumentButton()
                    setClickListener {
                        sendEvent(analytics, NfcConnectionLostUseDifferentDocumentClicked)
                        listener.onReconnect()
                    }
                }
            }

            // With NFC required, a failed scan offers either switching documents, which calls
            // onReconnect, or exiting, which reports NFC_SCAN_ERROR. Both buttons are forced
            // visible here.
            if (state == FAILED && nfcRequired) {
                errorRetry.apply {
                    isVisible = true
                    text = strings.nfcUseDifferentDocumentButton()
                    setClickListener {
                        sendEvent(analytics, NfcScanFailedUseDifferentDocumentClicked)
                        listener.onReconnect()
                    }
                    style = GarsavexButton.Style.PRIMARY
                }
                errorCancel.apply {
                    isVisible = true
                    text = strings.nfcExitButton()
                    setClickListener {
                        sendEvent(analytics, NfcScanFailedExitClickedEvent)
                        listener.onNfcError(Result.Error.NFC_SCAN_ERROR)
                    }
                    style = GarsavexButton.Style.TERTIARY
                }
            }
        }
    }

    /**
     * Example: DONE with a PASSPORT gives nfcDoneTitle and nfcDoneDescriptionPassport, shows the
     * continue button and the check, and hides the search image. A null documentType falls to the
     * document descriptions.
     */
    private fun setToState(state: NfcScanStep) {
        setError(state)
        binding.title.text = state.title(strings)
        if (documentType == DocumentType.PASSPORT) {
            binding.description.text = state.descriptionPassport(strings)
        } else {
            binding.description.text = state.descriptionDocument(strings)
        }
        binding.btnContinue.isVisible = state == DONE
        binding.doneCheck.isVisible = state == DONE
        binding.searchImageLayout.isVisible = state != DONE
    }

    private fun startLookingGlassAnimation() {
        // create can return null. The null-safe calls then skip tinting and starting, and
        // setImageDrawable receives null.
        val animatedDrawable = SeekableAnimatedVectorDrawable.create(context, R.drawable.vrff_avd_looking_glass)
        // SRC_ATOP recolors the drawn shapes with the accent color while keeping their alpha.
        animatedDrawable?.setColorFilter(
            PorterDuffColorFilter(garsavexResourcesProvider.branding.accentColor(), PorterDuff.Mode.SRC_ATOP)
        )

        binding.searchImage.setImageDrawable(animatedDrawable)
        // The callback is registered before start so the first end is caught and the loop begins.
        animatedDrawable?.registerAnimationCallback(LookingGlassAnimationCallback(animatedDrawable))
        animatedDrawable?.start()
    }

    // Restarts the animation whenever it ends so it keeps looping
    private class LookingGlassAnimationCallback(
        private val animatedDrawable: SeekableAnimatedVectorDrawable,
    ) : SeekableAnimatedVectorDrawable.AnimationCallback() {

        /**
         * This calls start on the captured drawable, which is the same instance passed in as
         * drawable.
         */
        override fun onAnimationEnd(drawable: SeekableAnimatedVectorDrawable) {
            animatedDrawable.start()
        }
    }
}
