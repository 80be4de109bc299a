/*
 * Builds the bar in code. Two text buttons are created hidden at the start and end, and the
 * branding logo is centred between them, all 48 dp tall. Setting a back or close listener shows
 * that button and replaces its click handler. The other setters forward to those two, and
 * setListener sets the close button.
 */
package com.garsavex.views.verifftoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.garsavex.R
import com.garsavex.views.GarsavexTextView
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.dpToPx

/**
 * The screens' top bar: a back button, the branding logo and a close button, the buttons showing
 * their words. Back and close stay hidden until a listener is set for them.
 */
internal class GarsavexToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val resourcesProvider = GarsavexResourcesProvider(context, ViewDependencies.branding)
    /**
     * Initialised before the buttons below, whose helper reads it, because property initialisers
     * run in declaration order.
     */
    private val size = context.dpToPx(48).toInt()
    /**
     * Declaration order sets the child order: back is added first, then close, and the logo last
     * in init.
     */
    private val backButton = button(context.getString(R.string.vrff_back), R.drawable.vrff_ic_progress_indefinite, Gravity.START or Gravity.CENTER_VERTICAL)
    private val closeButton = button(ViewDependencies.strings.closeButtonText(), R.drawable.vrff_ic_error_system, Gravity.END or Gravity.CENTER_VERTICAL)

    init {
        addView(ImageView(context).apply { setImageDrawable(resourcesProvider.loadBrandingDrawable()) },
            LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.CENTER))
    }

    /** A button that shows its word on the placeholder shape, in the background colour. */
    private fun button(word: CharSequence, icon: Int, gravity: Int) = GarsavexTextView(context).apply {
        text = word
        this.gravity = Gravity.CENTER
        setTextColor(resourcesProvider.branding.background)
        background = resourcesProvider.getDrawableForState(icon)
        // Each button is at least as wide as the bar is tall, with a quarter of that as side
        // padding. At density 2, 48 dp is 96 px, so the minimum width is 96 px and the padding 24
        // px.
        minWidth = size
        setPadding(size / 4, 0, size / 4, 0)
        isVisible = false
        // Each button adds itself to the frame as it is built, placed by the gravity passed in.
        this@GarsavexToolbarView.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, size, gravity))
    }

    fun setBackClickListener(listener: () -> Unit) {
        backButton.isVisible = true
        backButton.setOnClickListener { listener() }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeButton.isVisible = true
        closeButton.setOnClickListener { listener() }
    }

    fun setBackListener(listener: () -> Unit) = setBackClickListener(listener)
    fun setOnCloseListener(listener: () -> Unit) = setCloseListener(listener)
    fun setOnCloseClickListener(listener: () -> Unit) = setCloseListener(listener)
    fun setListener(listener: () -> Unit) = setCloseListener(listener)
}
