/*
 * Extension helpers for Android views that animate adding, removing, fading and flipping views,
 * show the soft keyboard, report where a view was tapped and measure one view's bounds against
 * another. Each animated helper asks the ThemeDrawables provider's areAnimationsDisabled first
 * and, when it returns true, jumps straight to the end state instead. flipImage hands its work to
 * the private flipAnimation, which chains two half-rotations and then a fade-out and fade-in cycle
 * that restarts the same AnimatorSet until the flip limit is reached.
 */
package com.garsavex.sdk.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.garsavex.sdk.detector.Point
import com.garsavex.sdk.detector.Rectangle
import java.util.concurrent.TimeUnit

/**
 * Flips around the Y axis by passing the "rotationY" property name, and returns the running
 * AnimatorSet, or null when animations are disabled.
 */
internal fun ImageView.flipImage(resourcesProvider: ThemeDrawables, duration: Long, startImage: Drawable?, endImage: Drawable?, maxFlips: Int?) =
    flipAnimation(this, resourcesProvider, "rotationY", duration, startImage, endImage, maxFlips)

/**
 * When animating, the child stays attached during the 500 ms fade to transparent and is removed
 * only in the end callback.
 */
internal inline fun ViewGroup.removeChildAnimated(resourcesProvider: ThemeDrawables, child: View) {
    if (resourcesProvider.areAnimationsDisabled()) {
        removeView(child)
    } else {
        child.animate().apply {
            duration = 500
            alpha(0.0f)
            setListener(object : AnimationListener() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(child)
                }
            })
        }
    }
}

/**
 * The soft keyboard is requested only if this view actually took focus; SHOW_IMPLICIT marks the
 * request as not explicitly asked for by the user.
 */
internal inline fun View.showKeyboard() {
    if (this.requestFocus()) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The touch listener consumes DOWN and UP, so the click listener fires only through the
 * performClick call on UP and receives the location recorded just before it.
 */
inline fun View.setLocationClickListener(
    crossinline listener: (PointF?) -> Unit
) {
    val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    var startTime = Long.MIN_VALUE
    var clickLocation: PointF? = null
    this.setOnClickListener {
        listener(clickLocation)
        // Cleared after use so a later click with no fresh short press reports null instead of an
        // old point.
        clickLocation = null
    }
    this.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
                true
            }
            MotionEvent.ACTION_UP -> {
                // Only a short press records where the view was touched
                if (System.currentTimeMillis() - startTime < longPressTimeout) {
                    // For example, a touch at event.x 30 on a view whose left is 10 gives x 20.
                    clickLocation = PointF(event.x - v.left, event.y - v.top)
                }
                performClick()
                true
            }
            else -> false
        }
    }
}

inline fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Posting defers the scroll until pending layout has run, so fullScroll sees the final content
 * height.
 */
fun ScrollView.scrollToBottom() {
    post { fullScroll(ScrollView.FOCUS_DOWN) }
}

private fun flipAnimation(view: ImageView, resourcesProvider: ThemeDrawables, axis: String, animDuration: Long, startImage: Drawable?, endImage: Drawable?, maxFlips: Int?): AnimatorSet? {
    // The camera distance scales with the drawable's width, e.g. a 100 px wide image gives 2000.
    view.cameraDistance = 20f * view.drawable.intrinsicWidth
    // The image is swapped to endImage at 90 degrees, when the view is edge-on and the change
    // cannot be seen.
    val rotateAnimator1 = ObjectAnimator.ofFloat(view, axis, 0f, 90f).apply {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.setImageDrawable(endImage)
            }
        })
    }
    val rotateAnimator2 = ObjectAnimator.ofFloat(view, axis, 90f, 180f)
    for (animator in listOf(rotateAnimator1, rotateAnimator2)) {
        // Each half gets half the requested time, so a duration of 1000 gives two 500 ms
        // rotations.
        animator.duration = animDuration / 2
        animator.repeatCount = 0
    }
    var timesAnimated = 0
    val rotateAnimatorSet = AnimatorSet().apply {
        interpolator = LinearInterpolator()
        play(rotateAnimator1).before(rotateAnimator2)
        addListener(object : AnimatorListenerAdapter() {
            // Tracks cancellation so that a cancelled set ends without starting the fade and
            // restart cycle; onAnimationStart clears it on each run.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (cancelled) return
                view.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setInterpolator(LinearInterpolator())
                    .withEndAction {
                        // Counts completed flips; with maxFlips 3 the set restarts after flips 1
                        // and 2, and after flip 3 the view is left at alpha 0 showing endImage.
                        timesAnimated++
                        val shouldAnimate = maxFlips == null || timesAnimated < maxFlips
                        if (shouldAnimate) {
                            // The rotation and image are reset to the start state before fading
                            // back in, and the set restarts once the view is fully visible again.
                            view.rotationY = 0.0f
                            view.setImageDrawable(startImage)
                            view.animate()
                                .alpha(1.0f)
                                .setDuration(500)
                                .setInterpolator(LinearInterpolator())
                                .withEndAction {
                                    this@apply.start()
                                }
                        }
                    }
            }
        })
    }

    // The set is built either way but started only when animations are enabled; otherwise the
    // final image is shown at once.
    return if (resourcesProvider.areAnimationsDisabled()) {
        view.setImageDrawable(endImage)
        null
    } else {
        rotateAnimatorSet.start()
        rotateAnimatorSet
    }
}

/**
 * The view becomes GONE when the 200 ms fade ends, or immediately when animations are disabled.
 */
internal inline fun View.fadeOut(resourcesProvider: ThemeDrawables) {
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = 200
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation?) {}
    })
    fadeOut.interpolator = FastOutLinearInInterpolator()
    if (resourcesProvider.areAnimationsDisabled()) {
        visibility = View.GONE
    } else {
        startAnimation(fadeOut)
    }
}

/**
 * Returns bounds as fractions of other's size, or null if either view has zero size, which also
 * avoids dividing by zero. For example, left 50, top 20, right 150, bottom 70 against other at 0,0
 * sized 200 by 100 gives (0.25, 0.2) to (0.75, 0.7).
 */
internal inline fun View.relativeBounds(other: View): Rectangle? {
    if (width == 0 || height == 0 || other.width == 0 || other.height == 0) return null

    val normalizingConstX = other.width.toFloat()
    val normalizingConstY = other.height.toFloat()

    return Rectangle(
        Point(
            (left - other.left) / normalizingConstX,
            (top - other.top) / normalizingConstY
        ),
        Point(
            (right - other.left) / normalizingConstX,
            (bottom - other.top) / normalizingConstY
        )
    )
}

internal inline fun View.fadeIn(animateAlpha: Boolean = false) {
    // Only acts on a view that is not VISIBLE; with animateAlpha the alpha animates from its
    // current value to 1 over 500 ms.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
        if (animateAlpha) {
            animate().apply {
                duration = 500
                alpha(1f)
            }
        } else {
            alpha = 1f
        }
    }
}

internal inline fun ViewGroup.addChildAnimated(resourcesProvider: ThemeDrawables, child: View) {
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    if (resourcesProvider.areAnimationsDisabled()) {
        addView(child, layoutParams)
    } else {
        // Alpha is set to 0 before the child is added, so it never appears at full opacity before
        // the fade starts.
        child.alpha = 0f
        addView(child, layoutParams)
        child.animate().apply {
            duration = 500
            alpha(1.0f)
        }
    }
}

inline fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

internal fun View.inflater(): LayoutInflater = getLayoutInflater()

internal val View.inflater: LayoutInflater get() = getLayoutInflater()

internal fun TextView.requestAccessibilityFocus(withDelay: Boolean = false) {
    if (withDelay) {
        // With the delay, the focus event is sent after one second (1000 ms).
        postDelayed({ sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, TimeUnit.SECONDS.toMillis(1))
    } else {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

/** The name the views use for [android.animation.AnimatorListenerAdapter]. */
typealias AnimationListener = android.animation.AnimatorListenerAdapter

/** Colours the image with the branding's secondary colour. */
internal fun ImageView.applyResources(resourcesProvider: ThemeDrawables) = setColorFilter(resourcesProvider.branding.secondary)
