/*
 * Base for animation helpers that reads the system animator duration scale once and reports
 * whether animations are off. It also gives subclasses helpers to load and tint drawables and to
 * convert dp to px.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.TypedValue
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

abstract class ScaledAnimationBase(protected val context: Context) {

    /**
     * Read only at construction, so this instance does not see later changes to the setting.
     * Defaults to 1 if it is unset.
     */
    private val animatorDurationScale =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    // A scale of 0 means animations are disabled in the device system settings or developer options
    private val animationsDisabled = animatorDurationScale < 0.1f

    fun areAnimationsDisabled(): Boolean {
        return animationsDisabled
    }

    val areAnimationsDisabled: Boolean get() = animationsDisabled

    fun areAnimationsEnabled(): Boolean = !animationsDisabled

    protected fun getDrawable(drawableId: Int, filterColor: Int): Drawable? {
        val drawable = loadDrawable(context, drawableId)
        return tintDrawable(drawable, filterColor)
    }

    /**
     * mutate() keeps the tint from spreading to other drawables that share the same state, and
     * SRC_IN paints filterColor over the drawable's opaque pixels.
     */
    protected fun tintDrawable(drawable: Drawable?, filterColor: Int): Drawable? {
        val mutated = drawable?.mutate()
        mutated?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(filterColor, BlendModeCompat.SRC_IN)
        return mutated
    }

    /**
     * For example, 16f on a display with density 2.0 gives 32f.
     */
    protected fun Float.dpToPx(): Float {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            r.displayMetrics
        )
    }

    companion object
}
