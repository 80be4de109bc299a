/*
 * Loads drawables from resources and returns tinted copies. DrawableTinter gives a single colour
 * for every state to IconTinter, which does the loading and tinting.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

internal fun loadDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableId)

/** A resource drawable tinted with one colour. */
internal object DrawableTinter {
    fun tint(context: Context, @DrawableRes drawableId: Int, @ColorInt color: Int): Drawable =
        IconTinter.createTintedDrawable(context, drawableId, ColorStateList.valueOf(color))
}

/** A resource drawable tinted with a colour per state. */
internal object IconTinter {
    /**
     * mutate gives this drawable its own state, so the tint does not spread to other drawables
     * from the same resource; a missing resource fails at the !! with a NullPointerException.
     */
    fun createTintedDrawable(context: Context, @DrawableRes drawableId: Int, colors: ColorStateList): Drawable =
        DrawableCompat.wrap(loadDrawable(context, drawableId)!!.mutate()).apply { DrawableCompat.setTintList(this, colors) }
}
