/*
 * Holds the caller's branding values, which can only be built through Builder. The private
 * constructor copies each builder field once into a read-only property, so changing the builder
 * after build() does not affect a Branding already made. Colour values are packed ARGB ints, and
 * logo, notificationIcon and the font weights are resource ids.
 */
package com.garsavex

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

/**
 * The caller's colours, logo and fonts; every value left null takes the SDK's default.
 */
class Branding private constructor(b: Builder) {
    @ColorInt val primary = b.primary
    @ColorInt val secondary = b.secondary
    @ColorInt val background = b.background
    @ColorInt val onBackground = b.onBackground
    @ColorInt val onBackgroundSecondary = b.onBackgroundSecondary
    @ColorInt val onBackgroundTertiary = b.onBackgroundTertiary
    @ColorInt val cameraOverlay = b.cameraOverlay
    @ColorInt val onCameraOverlay = b.onCameraOverlay
    @ColorInt val outline = b.outline
    @ColorInt val error = b.error
    @ColorInt val success = b.success
    @ColorInt val onPrimary = b.onPrimary
    @ColorInt val onSecondary = b.onSecondary
    /**
     * The radius is taken as given; no unit is enforced here.
     */
    val buttonRadius = b.buttonRadius
    @DrawableRes val logo = b.logo
    val logoProvider = b.logoProvider
    @DrawableRes val notificationIcon = b.notificationIcon
    val font = b.font

    /** Supplies the logo at run time; it travels inside the flow's intent. */
    interface DrawableProvider : Parcelable {
        fun loadImage(context: Context): Drawable?
    }

    /**
     * Each weight is set separately, so a font can give, for example, a bold resource while
     * leaving regular to the default.
     */
    class Font(@FontRes val regular: Int?, @FontRes val medium: Int?, @FontRes val bold: Int?)

    class Builder {
        var primary: Int? = null
        var secondary: Int? = null
        var background: Int? = null
        var onBackground: Int? = null
        var onBackgroundSecondary: Int? = null
        var onBackgroundTertiary: Int? = null
        var cameraOverlay: Int? = null
        var onCameraOverlay: Int? = null
        var outline: Int? = null
        var error: Int? = null
        var success: Int? = null
        var onPrimary: Int? = null
        var onSecondary: Int? = null
        var buttonRadius: Float? = null
        var logo: Int? = null
        var logoProvider: DrawableProvider? = null
        var notificationIcon: Int? = null
        var font: Font? = null

        /**
         * Passes the builder itself, so the values are whatever the builder's fields hold at this
         * call.
         */
        fun build() = Branding(this)
    }
}
