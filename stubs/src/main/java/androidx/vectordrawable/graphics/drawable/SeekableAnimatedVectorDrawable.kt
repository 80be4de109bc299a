/*
 * Stand-in for SeekableAnimatedVectorDrawable of androidx.vectordrawable:vectordrawable-seekable,
 * which is not served here. It has the members the SDK calls (create, registerAnimationCallback,
 * start, AnimationCallback) and draws and animates the animated-vector resource through
 * AnimatedVectorDrawableCompat.
 */
package androidx.vectordrawable.graphics.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * The library's class can also seek and pause (setCurrentPlayTime, pause, resume), but this stub
 * can only start and stop.
 */
class SeekableAnimatedVectorDrawable private constructor(private val inner: AnimatedVectorDrawableCompat) :
    Drawable(), Animatable {

    /**
     * Only start and end are called here, while the library's callback also has onAnimationPause,
     * onAnimationResume and onAnimationUpdate.
     */
    abstract class AnimationCallback {
        open fun onAnimationStart(drawable: SeekableAnimatedVectorDrawable) {}
        open fun onAnimationEnd(drawable: SeekableAnimatedVectorDrawable) {}
    }

    init {
        inner.callback = object : Callback {
            override fun invalidateDrawable(who: Drawable) = invalidateSelf()
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = scheduleSelf(what, `when`)
            override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
        }
    }

    fun registerAnimationCallback(callback: AnimationCallback) {
        inner.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable) = callback.onAnimationStart(this@SeekableAnimatedVectorDrawable)
            override fun onAnimationEnd(drawable: Drawable) = callback.onAnimationEnd(this@SeekableAnimatedVectorDrawable)
        })
    }

    override fun start() = inner.start()
    override fun stop() = inner.stop()
    override fun isRunning(): Boolean = inner.isRunning
    override fun draw(canvas: Canvas) = inner.draw(canvas)
    override fun onBoundsChange(bounds: Rect) { inner.bounds = bounds }
    override fun setAlpha(alpha: Int) { inner.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { inner.colorFilter = colorFilter }
    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    override fun getIntrinsicWidth(): Int = inner.intrinsicWidth
    override fun getIntrinsicHeight(): Int = inner.intrinsicHeight

    companion object {
        @JvmStatic
        fun create(context: Context, resId: Int): SeekableAnimatedVectorDrawable? =
            AnimatedVectorDrawableCompat.create(context, resId)?.let { SeekableAnimatedVectorDrawable(it) }
    }
}
