/*
 * Builds a complete parcelable theme of colours, corner radius, logo, notification icon and font
 * weights from a caller's branding. Each value the branding leaves null is filled from a fixed
 * default in the companion. The constructor that takes a branding object maps it onto the primary
 * constructor, and the no-argument constructor and getDefault both run that mapping on an
 * unmodified builder result.
 */
package com.garsavex.sdk.internal

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.garsavex.Branding
import com.garsavex.R
import kotlinx.parcelize.Parcelize

/**
 * logoProvider is the only nullable field: it is copied from the branding as is, while every other
 * field gets a fallback.
 */
@Parcelize
internal data class InternalBranding(
    @ColorInt val primary: Int,
    @ColorInt val secondary: Int,
    @ColorInt val background: Int,
    @ColorInt val onBackground: Int,
    @ColorInt val onBackgroundSecondary: Int,
    @ColorInt val onBackgroundTertiary: Int,
    @ColorInt val cameraOverlay: Int,
    @ColorInt val onCameraOverlay: Int,
    @ColorInt val outline: Int,
    @ColorInt val error: Int,
    @ColorInt val success: Int,
    @ColorInt val onPrimary: Int,
    @ColorInt val onSecondary: Int,
    @ColorInt val separatorColor: Int,
    val buttonRadius: Float,
    @DrawableRes val logo: Int,
    val logoProvider: Branding.DrawableProvider?,
    @DrawableRes val notificationIcon: Int,
    val font: TextWeights,
    val colors: ThemeColors
) : Parcelable {

    // The names the screens use for some of the colours above.
    val backgroundColor: Int get() = background
    /**
     * These aliases read the stored fields on each call, so they always match them; the function
     * and the property named backgroundColor return the same value.
     */
    fun backgroundColor(): Int = background
    fun b(): Int = background
    fun textColor(): Int = onBackground
    fun primaryColor(): Int = primary
    fun accentColor(): Int = secondary
    /**
     * Unlike the other aliases this is a derived colour: separatorColor holds the darkened custom
     * background, or the fixed tint when no background was given.
     */
    val surfaceColor: Int get() = separatorColor
    val linkColor: Int get() = onBackgroundSecondary

    /**
     * Some fallbacks chain. With only primary set to red, cameraOverlay is also red and
     * onCameraOverlay falls back to onPrimary, then to the default. The separator darkens only a
     * custom background, and an unset one uses defaultBackgroundTint instead of a darkened white.
     * Each font weight falls back to Roboto on its own, and colors is always a fresh ThemeColors.
     */
    constructor(branding: Branding) : this(
        primary = branding.primary ?: defaultPrimary,
        secondary = branding.secondary ?: defaultSecondary,
        background = branding.background ?: defaultBackground,
        onBackground = branding.onBackground ?: defaultOnBackground,
        onBackgroundSecondary = branding.onBackgroundSecondary ?: defaultOnBackgroundSecondary,
        onBackgroundTertiary = branding.onBackgroundTertiary ?: defaultOnBackgroundTertiary,
        cameraOverlay = branding.cameraOverlay ?: branding.primary ?: defaultPrimary,
        onCameraOverlay = branding.onCameraOverlay ?: branding.onPrimary ?: defaultOnPrimary,
        outline = branding.outline ?: defaultOutline,
        error = branding.error ?: defaultError,
        success = branding.success ?: defaultSuccess,
        onPrimary = branding.onPrimary ?: defaultOnPrimary,
        onSecondary = branding.onSecondary ?: defaultOnSecondary,
        separatorColor = branding.background?.let { with(ColorHelper) { it.darken(0.1f) } } ?: defaultBackgroundTint,
        buttonRadius = branding.buttonRadius ?: 8f,
        logo = branding.logo ?: defaultLogo,
        logoProvider = branding.logoProvider,
        notificationIcon = branding.notificationIcon ?: defaultNotificationIcon,
        font = TextWeights(
            regular = branding.font?.regular ?: RobotoFontResources.regularFont,
            medium = branding.font?.medium ?: RobotoFontResources.mediumFont,
            bold = branding.font?.bold ?: RobotoFontResources.boldFont
        ),
        colors = ThemeColors()
    )

    /**
     * Same as passing an unmodified builder result, so every field takes its fallback from the
     * constructor above.
     */
    constructor() : this(Branding.Builder().build())

    companion object {
        @ColorInt
        private val defaultBackground = Color.parseColor("#FFFFFF")

        @ColorInt
        private val defaultOnBackground = Color.parseColor("#03282C")

        @ColorInt
        private val defaultOnBackgroundSecondary = Color.parseColor("#11615C")

        @ColorInt
        private val defaultOnBackgroundTertiary = Color.parseColor("#757575")

        // Eight hex digits are read as AARRGGBB, so this default outline is partly transparent.
        @ColorInt
        private val defaultOutline = Color.parseColor("#4DB9A9CB")

        @ColorInt
        private val defaultError = Color.parseColor("#E02006")

        @ColorInt
        private val defaultSuccess = Color.parseColor("#5BC868")

        @ColorInt
        private val defaultOnPrimary = Color.parseColor("#FFFFFF")

        @ColorInt
        private val defaultOnSecondary = Color.parseColor("#03282C")

        // Holds the same value as defaultOnBackground and defaultOnSecondary.
        @ColorInt
        private val defaultPrimary = Color.parseColor("#03282C")

        @ColorInt
        private val defaultSecondary = Color.parseColor("#14E5C5")

        // Read only for separatorColor, when the branding gives no background.
        @ColorInt
        private val defaultBackgroundTint = Color.parseColor("#e6ebf4")

        @DrawableRes
        private val defaultLogo = R.drawable.vrff_ic_garsavex

        @DrawableRes
        private val defaultNotificationIcon = R.drawable.vrff_ic_notification

        // Must stay below every default above. Companion initializers run top to bottom, and this
        // constructor call reads those values.
        private val defaultInstance = InternalBranding(Branding.Builder().build())

        // Returns the one instance built when the companion initialises, not a new object per
        // call.
        fun getDefault(): InternalBranding = defaultInstance
    }
}
