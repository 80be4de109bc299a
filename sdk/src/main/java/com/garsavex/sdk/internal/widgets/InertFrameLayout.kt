/*
 * A FrameLayout that can switch its whole subtree off for touch, focus and accessibility. The
 * inert setter applies the focus and accessibility flags once, and dispatchTouchEvent checks the
 * flag on every event.
 */
package com.garsavex.sdk.internal.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * When inert, ignores Android View functionality such as:
 * 1. Touch events
 * 2. Focus
 * 3. Accessibility of descendants
 */
class InertFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var inert = false
        set(value) {
            if (value) {
                // Focus is cleared before descendants are blocked, so a child that already has
                // focus does not keep it.
                clearFocus()
                descendantFocusability = FOCUS_BLOCK_DESCENDANTS
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            } else {
                descendantFocusability = FOCUS_AFTER_DESCENDANTS
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
            field = value
        }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When inert, no child gets the event, and false reports it as unhandled.
        return !inert && super.dispatchTouchEvent(ev)
    }
}
