/*
 * Inline Context helpers that resolve colors, dimensions and drawables against this context's
 * resources and theme, convert dp and sp to pixels, and scope a styled-attribute read.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

internal inline fun Context.getColor(res: Int): Int = ResourcesCompat.getColor(resources, res, theme)

internal inline fun Context.getDimensionPixelSize2(res: Int): Int = resources.getDimensionPixelSize(res)

internal inline fun Context.getDimension2(res: Int): Float = resources.getDimension(res)

/**
 * Scales by display density, so 8 dp on a density-2.0 screen gives 16f.
 */
internal inline fun Context.dpToPx(dp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
)

/**
 * A null id returns null without a resource lookup.
 */
internal inline fun Context.getDrawableOrNull(res: Int?): Drawable? = res?.let { id ->
    ResourcesCompat.getDrawable(resources, id, theme)
}

/**
 * Uses the scaled density, so the result follows the user's font size.
 */
internal inline fun Context.spToPx(sp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sp,
    resources.displayMetrics
)

internal inline fun Context.withStyledAttributes(set: AttributeSet?, attrs: IntArray, applyFunction: TypedArray.() -> Unit) {
    // Without an AttributeSet nothing is read and applyFunction never runs.
    if (set == null) return
    obtainStyledAttributes(set, attrs).apply {
        applyFunction()
        // The TypedArray must not be used after recycling.
        recycle()
    }
}
