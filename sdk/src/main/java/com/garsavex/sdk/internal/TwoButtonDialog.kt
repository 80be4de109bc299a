/*
 * Builds an alert dialog from a custom two-button layout. It fills the title, body and button
 * labels, wires each button to its callback, and tints the layout's background with the branding
 * primary color. The dialog window gets a transparent background, so only the layout's own shape
 * shows. Each createDialog call inflates a new view.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.garsavex.R

internal class TwoButtonDialog(
    private val viewDependencies: ViewDependencies,
    private val title: String,
    private val body: String,
    private val primaryButtonText: String,
    private val secondaryButtonText: String,
    private val onPrimaryActionClick: () -> Unit,
    private val onSecondaryActionClick: () -> Unit,
) {

    fun createDialog(context: Context, layoutInflater: LayoutInflater): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)

        val binding = viewDependencies.use {
            TwoButtonDialogBinding.inflate(layoutInflater)
        }

        viewDependencies.use {
            // SRC_ATOP paints the color only over the drawable's opaque pixels, so the background
            // keeps its shape but takes the branding color.
            binding.background.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ViewDependencies.branding.primaryColor(),
                    BlendModeCompat.SRC_ATOP
                )
        }

        binding.title.text = title
        binding.body.text = body

        binding.primaryButton.text = primaryButtonText
        binding.primaryButton.setClickListener { onPrimaryActionClick() }

        binding.secondaryButton.text = secondaryButtonText
        binding.secondaryButton.setClickListener { onSecondaryActionClick() }

        dialogBuilder.setView(binding.root)
        return dialogBuilder.create().apply {
            window?.setBackgroundDrawableResource(R.color.vrffTransparent)
        }
    }
}
