/*
 * Builds ButtonStyle objects for three button looks from the branding colors and radius. Each
 * public method fills a ButtonColorConfig with per-state values from createStateList, then
 * createButtonStyle adds a rounded GradientDrawable background and a tinted loading drawable.
 * Color maps become ColorStateLists so Android resolves them by view state, while opacity and
 * underline stay ColorStateMaps.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes

import com.garsavex.R

internal class ButtonStyleFactory(
    context: Context,
    private val branding: InternalBranding
) : ScaledAnimationBase(context) {
    private val loadingDrawableRes = R.drawable.vrff_button_loading_full

    /**
     * Filled look: onPrimary content on primary, with opacity 0.7 when pressed or focused and 0.4
     * when disabled or loading.
     */
    fun createPressedStyle() = createButtonStyle(
        ButtonColorConfig(
            foregroundColor = createStateList(branding.onPrimary).toColorStateList(),
            backgroundColor = createStateList(branding.primary).toColorStateList(),
            opacity = createStateList(
                default = 1f,
                disabled = 0.4f,
                loading = 0.4f,
                pressed = 0.7f
            )
        ),
        branding.buttonRadius,
        0f,
        loadingDrawableRes,
        null
    )

    /**
     * Outlined look: the background has entries only for pressed and focused (primary at 0.1
     * alpha), and the 1dp border is converted to pixels here, while the radius is converted inside
     * createBackground.
     */
    fun createDefaultStyle() = createButtonStyle(
        ButtonColorConfig(
            foregroundColor = createStateList(branding.onBackground).toColorStateList(),
            backgroundColor = createStateList(pressed = with(ColorHelper) { branding.primary.withAlpha(0.1f) }).toColorStateList(),
            borderColor = createStateList(branding.primary).toColorStateList(),
            opacity = createStateList(default = 1f, disabled = 0.4f, loading = 0.4f)
        ),
        branding.buttonRadius,
        1f.dpToPx(),
        loadingDrawableRes,
        null
    )

    /**
     * Text look: thickness 0 and the empty default background and border lists, so only the
     * foreground color and a pressed or focused underline remain.
     */
    fun createTextButtonStyle() = createButtonStyle(
        ButtonColorConfig(
            foregroundColor = createStateList(branding.onBackgroundSecondary).toColorStateList(),
            opacity = createStateList(default = 1f, disabled = 0.4f, loading = 0.4f),
        ),
        branding.buttonRadius,
        0f,
        loadingDrawableRes,
        createStateList<TextUnderlineStyle>(
            pressed = TextUnderlineStyle.UNDERLINE
        )
    )

    /**
     * With animations disabled the indefinite progress icon replaces the requested drawable, and
     * both paths tint it with the foreground colors.
     */
    private fun createDrawable(@DrawableRes drawableRes: Int, color: ColorStateList): Drawable {
        return if (areAnimationsDisabled()) {
            IconTinter.createTintedDrawable(
                context,
                R.drawable.vrff_ic_progress_indefinite,
                color
            )
        } else {
            IconTinter.createTintedDrawable(context, drawableRes, color)
        }
    }

    private fun createButtonStyle(
        colorConfig: ButtonColorConfig,
        buttonRadius: Float,
        borderThickness: Float,
        drawableRes: Int,
        foregroundLayerTextDecoration: ColorStateMap<TextUnderlineStyle>?,
    ) = ButtonStyle(
        foregroundColor = colorConfig.foregroundColor,
        background = createBackground(colorConfig, buttonRadius, borderThickness),
        loadingDrawable = createDrawable(drawableRes, colorConfig.foregroundColor),
        opacity = colorConfig.opacity,
        textDecoration = foregroundLayerTextDecoration
    )

    private fun createBackground(
        config: ButtonColorConfig,
        buttonRadius: Float,
        borderThickness: Float
    ): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = buttonRadius.dpToPx()
        shape.setColor(config.backgroundColor)

        // Zero thickness skips the stroke, and toInt truncates, so a 2.6 pixel width gives a 2
        // pixel stroke.
        if (borderThickness > 0) {
            shape.setStroke(borderThickness.toInt(), config.borderColor)
        }
        return shape
    }

    // We need to keep this list mutable, because we only want to add colors that are not null
    private fun <T : Any> createStateList(
        default: T? = null,
        pressed: T? = null,
        disabled: T? = null,
        loading: T? = null
    ): ColorStateMap<T> {
        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<T>()

        // ColorStateList picks the first matching spec, so order sets priority: a disabled button
        // that is loading gets the loading value, and the empty default spec stays last as the
        // catch-all.
        if (loading != null) {
            states.add(intArrayOf(R.attr.vrff_state_loading))
            colors.add(loading)
        }

        if (disabled != null) {
            // A negated attribute matches states where enabled is absent, meaning disabled.
            states.add(intArrayOf(-android.R.attr.state_enabled))
            colors.add(disabled)
        }

        if (pressed != null) {
            states.add(intArrayOf(android.R.attr.state_pressed))
            colors.add(pressed)

            // Focus reuses the pressed value, for example the 0.7 opacity of the filled look.
            states.add(intArrayOf(android.R.attr.state_focused))
            colors.add(pressed)
        }

        // Without a default there is no catch-all, so createStateList(pressed = x) yields only the
        // pressed and focused specs.
        if (default != null) {
            states.add(intArrayOf())
            colors.add(default)
        }
        return ColorStateMap(states.toTypedArray(), colors)
    }

    private fun ColorStateMap<Int>.toColorStateList() =
        ColorStateList(stateSpecs, values.toIntArray())

    /**
     * Empty color lists and one catch-all opacity of 1 let each look set only the layers it needs.
     */
    private class ButtonColorConfig(
        val foregroundColor: ColorStateList = ColorStateList(emptyArray(), intArrayOf()),
        val backgroundColor: ColorStateList = ColorStateList(emptyArray(), intArrayOf()),
        val borderColor: ColorStateList = ColorStateList(emptyArray(), intArrayOf()),
        val opacity: ColorStateMap<Float> = ColorStateMap(arrayOf(intArrayOf()), listOf(1f))
    )
}
