/*
 * A ConstraintLayout for QR code scanning that inflates its children into itself and applies
 * branding colours and localized strings in init. The preview view is exposed for callers to use,
 * and showQrCode and showErrorState later switch what is shown.
 */
package com.garsavex.sdk.internal

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import com.garsavex.sdk.camera.view.PreviewView

internal class QrCodeView(
    context: Context,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val strings: LocalizedStrings,
    private val previewBackgroundColor: Int? = null
) : ConstraintLayout(context, null, 0) {

    private val binding: QrCodeMergedBinding = QrCodeMergedBinding.inflate(inflater, this, true)

    /**
     * Same instance as binding.qrCodePreview, exposed so callers can drive the preview.
     */
    val previewView: PreviewView = binding.qrCodePreview

    init {
        // Without a colour, the preview keeps its layout background.
        if (previewBackgroundColor != null) {
            binding.qrCodePreview.setBackgroundColor(previewBackgroundColor)
        }
        binding.qrCodeInstruction.apply {
            ViewCompat.setAccessibilityHeading(this, true)
            text = strings.qrCodeInstructionText()
        }
        binding.scannedIcon.apply {
            setColorFilter(resourcesProvider.branding.background)
            background.setTint(resourcesProvider.branding.background)
        }
        binding.qrCodeHintText.text = strings.qrCodeHintText()
        binding.progressBar.apply {
            val backgroundColor = resourcesProvider.branding.success
            // SRC_ATOP tints the spinner's drawn pixels with the success colour.
            indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(backgroundColor, BlendModeCompat.SRC_ATOP)
            // Visible from the start, and only showErrorState hides it.
            visibility = VISIBLE
        }
        binding.qrCodeInstructionIcon.setColorFilter(resourcesProvider.branding.success)
        binding.scanIcon.setColorFilter(resourcesProvider.branding.background)
    }

    public fun showQrCode() {
        // Resets the scanned icon to the background tint, which showErrorState changes to success.
        binding.scannedIcon.setColorFilter(resourcesProvider.branding.background)
        binding.qrCodeHintText.visibility = VISIBLE
    }

    public fun showErrorState() {
        binding.progressBar.visibility = GONE
        binding.expiredIcon.visibility = VISIBLE
        binding.qrCodeInstruction.text = strings.qrCodeExpiredText()
        // The same expired text is announced so screen readers report the change.
        binding.expiredIcon.announceForAccessibility(strings.qrCodeExpiredText())
        binding.scannedIcon.setColorFilter(resourcesProvider.branding.success)
    }

    public fun setTitle(title: CharSequence) {
        // showErrorState later overwrites this text with the expired message.
        binding.qrCodeInstruction.text = title
    }
}
