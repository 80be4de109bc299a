/*
 * Inflates its layout into itself, centred, and takes all touches. setup colours the background,
 * sets the title to the loading text and starts the progress view. show and hide toggle
 * visibility, and bind and hideView forward to setup and hide.
 */
package com.garsavex.sdk.views.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.LoadingOverlayBinding
import com.garsavex.sdk.internal.LocalizedStrings
import com.garsavex.sdk.internal.inflater

/** A full-screen spinner over the branding background, with an optional title below it. */
internal class LoadingOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = LoadingOverlayBinding.inflate(inflater(), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Being clickable, the overlay consumes touches, so views beneath it get none while it is
        // visible.
        isClickable = true
    }

    fun setup(res: GarsavexResourcesProvider, strings: LocalizedStrings) {
        setBackgroundColor(res.branding.background)
        binding.uploadingTitle.text = strings.loadingText
        binding.progressView.showLoading(res)
    }

    fun bind(res: GarsavexResourcesProvider, strings: LocalizedStrings) = setup(res, strings)

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun hideView() = hide()
}
