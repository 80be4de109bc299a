/*
 * Builds the themed drawables, text styles and fonts the SDK screens use, coloring packaged
 * resources with InternalBranding values. Most properties are getters that build a new drawable on
 * every read. They either tint a resource through DrawableTinter or draw a rounded rectangle
 * through createStrokeDrawable. Only the style factory, font provider and divider are made once,
 * at construction. Getters with animated variants check areAnimationsDisabled on each read, so
 * they follow the current setting, and fonts load through FontCache with size sets picked by
 * weight.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.garsavex.R
import java.io.IOException
import javax.inject.Inject

internal class ThemeDrawables @Inject constructor(
    context: Context,
    val branding: InternalBranding
) : ScaledAnimationBase(context) {

    private val styleFactory = ButtonStyleFactory(context, branding)
    private val fontProvider: FontProvider = ContextFontProvider(context)
    /**
     * Loaded eagerly; the !! makes construction fail if the divider drawable comes back null.
     */
    private val dividerDrawable: Drawable = getDrawable(R.drawable.vrff_divider, branding.outline)!!

    /**
     * Uses the static progress icon when animations are off and the animated one otherwise, both
     * tinted secondary.
     */
    val progressDrawable get() = if (areAnimationsDisabled()) {
        DrawableTinter.tint(context, R.drawable.vrff_ic_progress_indefinite, branding.secondary)
    } else {
        DrawableTinter.tint(context, R.drawable.vrff_progress_indefinite, branding.secondary)
    }

    val backgroundDrawable get() = createStrokeDrawable(branding.colors.borderColor())
    /**
     * StateListDrawable uses the first matching state set, and the empty set matches every state,
     * so it is added last as the fallback. Adding it first would hide the selected look, which is
     * a secondary stroke over secondary at 10% alpha.
     */
    val selectedStateDrawable: Drawable get() {
        val selected = createStrokeDrawable(branding.secondary, with(ColorHelper) { branding.secondary.withAlpha(0.1f) })
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selected)
            addState(intArrayOf(), createStrokeDrawable())
        }
    }
    val textInputStateDrawable: StateListDrawable get() {
        val selected = createStrokeDrawable(branding.secondary, branding.background)
        // The unfocused outline uses its own stroke-width dimension instead of the default one.
        val default = createStrokeDrawable(branding.onBackgroundTertiary, branding.background, getDimen(R.dimen.vrff_text_input_default_stroke_width).toInt())
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), selected)
            addState(intArrayOf(), default)
        }
    }

    val pressedTextStyle
        get() = styleFactory.createPressedStyle()
    val defaultTextStyle
        get() = styleFactory.createDefaultStyle()
    val textButtonStyle: ButtonStyle get() = styleFactory.createTextButtonStyle()


    val systemErrorIcon get() = getErrorDrawable(R.drawable.vrff_ic_error_system)
    val cameraErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_camera)
    val cameraPermissionErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_camera_permission)
    /**
     * Document images skip tinting and are fetched through getDrawableOrNull.
     */
    val documentBackEndDrawable get() = getDrawableRes(R.drawable.vrff_document_back_end)
    val documentBackStartDrawable get() = getDrawableRes(R.drawable.vrff_document_back_start)
    val documentFrontDrawable get() = getDrawableRes(R.drawable.vrff_document_front_new)
    val microphoneErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_microphone)
    val networkErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_network)
    val settingsErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_settings)
    val systemErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_system)
    val sessionErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_session)
    val systemErrorDrawableAlt2 get() = getErrorDrawable(R.drawable.vrff_ic_error_system)

    fun getErrorDrawable(drawableId: Int): Drawable = DrawableTinter.tint(context, drawableId, branding.onBackgroundSecondary)
    /**
     * fontId picks the size set: Typeface.BOLD gives bold sizes, Typeface.NORMAL regular, 2
     * medium, and any other value, such as 3, regular. The callback is passed unchanged to
     * FontCache.
     */
    fun loadFont(fontId: Int, fontLoadedAction: (Typeface?) -> Unit) {
        val fontFamily = branding.font
        val fontSizes = when (fontId) {
            Typeface.BOLD -> fontFamily.boldSizes
            Typeface.NORMAL -> fontFamily.regularSizes
            2 -> fontFamily.mediumSizes
            else -> fontFamily.regularSizes
        }
        FontCache.loadTypeface(fontId, fontSizes, fontProvider, fontLoadedAction)
    }

    @Throws(IOException::class)
    fun loadBrandingDrawable(): Drawable? {
        val imageProvider = branding.logoProvider
        return if (imageProvider != null) {
            val provided = imageProvider.loadImage(context)

            if (provided != null) {
                return provided
            }
            ResourcesCompat.getDrawable(context.resources, branding.logo, context.theme)
        } else {
            ResourcesCompat.getDrawable(context.resources, branding.logo, context.theme)
        }
    }

    val systemErrorDrawableAlt get() = getErrorDrawable(R.drawable.vrff_ic_error_system)
    val versionErrorDrawable get() = getErrorDrawable(R.drawable.vrff_ic_error_version)
    val progressAnimatedDrawable get() = if (areAnimationsDisabled()) {
        DrawableTinter.tint(context, R.drawable.vrff_ic_progress_indefinite, branding.secondary)
    } else {
        DrawableTinter.tint(context, R.drawable.vrff_ic_progress_indefinite_animated, branding.secondary)
    }
    /**
     * With animations off, a hollow loader icon is used; otherwise the hollow button drawable is
     * used, both tinted secondary.
     */
    val loaderDrawable: Drawable
        get() {
            return when {
                areAnimationsDisabled() -> getDrawableById(R.drawable.vrff_ic_loader_hollow)
                else -> getDrawableById(R.drawable.vrff_button_hollow)
            }
        }

    fun getDrawableById(@DrawableRes drawableId: Int): Drawable =
        DrawableTinter.tint(context, drawableId, branding.secondary)

    /**
     * Defaults are evaluated per call, so createStrokeDrawable() gives an outline-colored stroke
     * of the standard width over the background color. The corner radius always comes from the
     * container dimension.
     */
    fun createStrokeDrawable(
        @ColorInt strokeColor: Int = branding.outline,
        @ColorInt backgroundColor: Int = branding.background,
        strokeWidth: Int = getDimen(R.dimen.vrff_stroke_width).toInt(),


    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = getDimen(R.dimen.vrff_container_corner_rad)
        }
    }

    fun getDrawableRes(resId: Int) = context.getDrawableOrNull(resId)

    fun getDrawableForState(drawableId: Int) =
        DrawableTinter.tint(context, drawableId, branding.onBackground)

    /**
     * getDimension returns pixels as a float; callers that use it as a stroke width truncate it
     * with toInt, so 2.75 becomes 2.
     */
    private fun getDimen(dimenId: Int) = context.resources.getDimension(dimenId)
}

/** The name the views and screens use for [ThemeDrawables]. */
internal typealias GarsavexResourcesProvider = ThemeDrawables
