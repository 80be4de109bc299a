/*
 * Keeps one ButtonStyle picked by the style property and draws from it: the setter swaps the
 * ButtonStyle and reapplies colour and background. Every click helper forwards to
 * setClickListener, which drops taps while loading. The loading flag adds extra drawable-state
 * attributes, and drawableStateChanged recomputes opacity and underline from the ButtonStyle for
 * the current state.
 */
package com.garsavex.views

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.garsavex.sdk.internal.ButtonStyle
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.TextUnderlineStyle
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.loadingStateAttrs

/**
 * The SDK's button, drawn from the session's branding: PRIMARY is filled with the primary colour,
 * SECONDARY is outlined and TERTIARY is underlined text. A click may put it into the loading state,
 * which shows the style's loading drawable until [hideLoading] or [reset].
 */
internal class GarsavexButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    enum class Style { PRIMARY, SECONDARY, TERTIARY }

    private val resourcesProvider = GarsavexResourcesProvider(context, ViewDependencies.branding)
    /**
     * Starts with the PRIMARY ButtonStyle to match the property's default, because the setter does
     * not run for the initial value.
     */
    private var buttonStyle: ButtonStyle = resourcesProvider.pressedTextStyle
    private var loading = false

    var style: Style = Style.PRIMARY
        @JvmName("applyStyle") set(value) {
            field = value
            buttonStyle = when (value) {
                Style.PRIMARY -> resourcesProvider.pressedTextStyle
                Style.SECONDARY -> resourcesProvider.defaultTextStyle
                Style.TERTIARY -> resourcesProvider.textButtonStyle
            }
            applyButtonStyle()
        }

    init {
        isAllCaps = false
        resourcesProvider.loadFont(2) { typeface = it }
        applyButtonStyle()
    }

    fun setStyle(style: Style) {
        this.style = style
    }

    private fun applyButtonStyle() {
        setTextColor(buttonStyle.foregroundColor)
        background = buttonStyle.background
        // refreshDrawableState reruns drawableStateChanged, so opacity and underline follow the
        // new ButtonStyle.
        refreshDrawableState()
    }

    fun setClickListener(showLoading: Boolean = false, action: () -> Unit) {
        setOnClickListener {
            // A tap while loading is dropped, so a loading click's action runs once until
            // hideLoading or reset.
            if (loading) return@setOnClickListener
            if (showLoading) showLoading()
            action()
        }
    }

    fun setClickAction(showLoading: Boolean = false, action: () -> Unit) = setClickListener(showLoading, action)
    fun setOnClickAction(showLoading: Boolean = false, action: () -> Unit) = setClickListener(showLoading, action)
    fun setOnClick(showLoading: Boolean, action: () -> Unit) = setClickListener(showLoading, action)
    fun setEnabledOnClick(showLoading: Boolean, action: () -> Unit) = setClickListener(showLoading, action)
    fun configure(showLoading: Boolean, action: () -> Unit) = setClickListener(showLoading, action)
    fun onClick(action: () -> Unit) = setClickListener(false, action)

    fun showLoading() {
        loading = true
        val drawable = buttonStyle.loadingDrawable
        // The loading drawable goes on the start side, before the text, and it animates only if it
        // is Animatable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        (drawable as? Animatable)?.start()
        refreshDrawableState()
    }

    fun hideLoading() {
        loading = false
        (buttonStyle.loadingDrawable as? Animatable)?.stop()
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        refreshDrawableState()
    }

    fun reset() = hideLoading()

    fun isLoading(): Boolean = loading

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Room is reserved for the loading attributes so mergeDrawableStates has space to add them
        // to the array.
        val state = super.onCreateDrawableState(extraSpace + loadingStateAttrs.size)
        if (loading) mergeDrawableStates(state, loadingStateAttrs)
        return state
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Called from the super constructor, before this class's fields are set.
        val style: ButtonStyle? = buttonStyle
        style ?: return
        // Opacity is the ButtonStyle's value for the current state, with 1 (fully opaque) as the
        // fallback.
        alpha = style.opacity.valueFor(drawableState, 1f)
        val underline = style.textDecoration?.valueFor(drawableState, TextUnderlineStyle.NONE) == TextUnderlineStyle.UNDERLINE
        // Only the underline bit is set or cleared; the other paint flags are kept.
        paintFlags = if (underline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
