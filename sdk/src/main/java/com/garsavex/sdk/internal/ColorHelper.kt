/*
 * Extension helpers for ARGB colour ints: lighten and darken shift HSL lightness, and withAlpha
 * replaces the alpha channel.
 */
package com.garsavex.sdk.internal

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

internal object ColorHelper {

    /**
     * Lighten a color by factor 0..1.
     */
    @ColorInt
    fun @receiver:ColorInt Int.lighten(@FloatRange(from = 0.0, to = 1.0) lightenBy: Float): Int {
        val hsl = floatArrayOf(0f, 0f, 0f)
        ColorUtils.colorToHSL(this, hsl)
        // Lightness lies in 0..1, so 0.4 lightened by 0.2 becomes 0.6.
        hsl[2] += lightenBy
        return ColorUtils.HSLToColor(hsl)
    }

    @ColorInt
    fun @receiver:ColorInt Int.darken(@FloatRange(from = 0.0, to = 1.0) darkenBy: Float) = lighten(-darkenBy)

    @ColorInt
    fun @receiver:ColorInt Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alphaFactor: Float): Int {
        // Replaces rather than scales the alpha: 0.5 gives 127.5, rounded to 128.
        val a = (255f * alphaFactor).roundToInt()
        return Color.argb(a, Color.red(this), Color.green(this), Color.blue(this))
    }
}
