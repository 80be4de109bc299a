/*
 * Builds the screen shown once uploads finish. It fills its layout, paints the background and
 * icons from branding, sets texts from the localized strings, and wires the button to the
 * listener's onContinue. A feature flag picks which title and description pair appears.
 * Accessibility focus then moves to the title once its final text is set.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

internal class UploadFinishedView(
    context: Context,
    featureFlags: FeatureFlags,
    strings: LocalizedStrings,
    garsavexResourcesProvider: ThemeDrawables,
    listener: Listener
) : ConstraintLayout(context) {

    init {
        val viewBinding = FinishedViewBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundColor(garsavexResourcesProvider.branding.background)
        viewBinding.uploadCompleteBtn.setClickAction { listener.onContinue() }
        viewBinding.uploadFinishedTitle.text = strings.uploadCompleteTitle()
        viewBinding.uploadCompleteBtn.text = strings.uploadCompleteButton()

        // Icon tints come from ViewDependencies branding, while the background uses
        // garsavexResourcesProvider.
        viewBinding.finishedCircle.setColorFilter(ViewDependencies.branding.secondary)
        // ViewDependencies.branding is read here and on the line above, so it must be available
        // while this view is constructed.
        viewBinding.finishedTick.setColorFilter(ViewDependencies.branding.onSecondary)

        ViewCompat.setAccessibilityHeading(viewBinding.uploadFinishedTitle, true)

        // This branch sets the title again, so the title shown depends on the flag and not on the
        // earlier assignment.
        if (featureFlags.isNewUploadFinishedFlow) {
            viewBinding.uploadFinishedTitle.text = strings.newFlowUploadFinishedTitle()
            viewBinding.finishedDescription.text = strings.newFlowUploadFinishedDescription()
        } else {
            viewBinding.uploadFinishedTitle.text = strings.uploadFinishedTitle()
            viewBinding.finishedDescription.text = strings.uploadFinishedDescription()
        }

        // Requested last, after the title text is final, so the focused heading carries the chosen
        // title.
        viewBinding.uploadFinishedTitle.requestAccessibilityFocus()
    }

    interface Listener {
        fun onContinue()
    }
}

/** The name FinishedScreen uses for [UploadFinishedView]. */
internal typealias FinishedView = UploadFinishedView
