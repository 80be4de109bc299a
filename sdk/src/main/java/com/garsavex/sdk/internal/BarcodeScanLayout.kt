/*
 * Builds the barcode scanning screen by inflating a merged binding into this ConstraintLayout and
 * tinting its spinners and icons with the theme's branding colors during construction. Camera code
 * draws into the exposed preview view. Callers change the screen's state through the text setters,
 * showProgressBar and showProcessing.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat

import com.garsavex.R
import com.garsavex.sdk.camera.view.PreviewView

internal class BarcodeScanLayout(
    context: Context,
    private val resourcesProvider: ThemeDrawables,
    private val strings: LocalizedStrings,
    private val previewBackgroundColor: Int? = null,
) : ConstraintLayout(context, null, 0) {
    /**
     * Passing this layout as the parent attaches the inflated views directly to it. The binding
     * must be initialized before init runs, because init and the public properties all read from
     * it.
     */
    private val binding: BarcodeMergedBinding = BarcodeMergedBinding.inflate(LayoutInflater.from(context), this)


    val previewView: PreviewView = binding.barcodePreview

    init {
        val branding = resourcesProvider.branding

        // With the default null, the preview keeps the background it was inflated with.
        if (previewBackgroundColor != null) {
            binding.barcodePreview.setBackgroundColor(previewBackgroundColor)
        }
        binding.loadingOverlay.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.vrffMergedUiLoadingBack,
                null
            )
        )
        // SRC_ATOP tints only the spinner's drawn pixels with the secondary color and leaves its
        // transparent areas clear.
        binding.loadingProgress.indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                branding.secondary,
                BlendModeCompat.SRC_ATOP
            )
        )

        binding.statusIcon.setColorFilter(resourcesProvider.branding.background)
        binding.statusIcon.background.setTint(resourcesProvider.branding.background)

        ViewCompat.setAccessibilityHeading(binding.titleText, true)
        // The focus event is posted to the UI thread's queue, so it is sent after construction
        // ends rather than while the layout is being built.
        binding.titleText.post {
            sendAccessibilityFocus(binding)
        }

        binding.scanProgress.apply {
            indeterminateDrawable.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    branding.success,
                    BlendModeCompat.SRC_ATOP
                )
            )
            visibility = View.VISIBLE
        }
        binding.successIcon.setColorFilter(resourcesProvider.branding.success)
        binding.backgroundIcon.setColorFilter(resourcesProvider.branding.background)
    }

    fun setGuideText(text: CharSequence) {
        binding.guideText.text = text
    }

    fun setTitleText(text: CharSequence) {
        binding.titleText.text = text
    }

    private fun sendAccessibilityFocus(binding: BarcodeMergedBinding) {
        binding.titleText.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }

    /**
     * Alpha is reset to fully opaque so the overlay is visible even if its alpha was lowered
     * earlier.
     */
    fun showProgressBar() {
        binding.loadingOverlay.visibility = VISIBLE
        binding.loadingOverlay.alpha = 1f
    }

    /**
     * Hides the loading overlay and the scan spinner, shows the processing view and announces it.
     * The status icon's tint also changes from the background color set in init to the success
     * color.
     */
    fun showProcessing() {
        binding.loadingOverlay.visibility = GONE
        binding.scanProgress.visibility = GONE
        binding.processingView.visibility = VISIBLE
        binding.processingView.announceForAccessibility(strings.processingAnnouncement())
        binding.statusIcon.setColorFilter(resourcesProvider.branding.success)
    }
}
