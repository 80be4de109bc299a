/*
 * Shows a translucent white overlay at full screen brightness when a light reading is too dim, and
 * undoes both on hide. applyLuxReading saves the window's brightness before raising it, and hide
 * restores that saved value, so hide only changes brightness after a flash has happened.
 */
package com.garsavex.sdk.views.selfieflashing

import android.content.Context
import android.graphics.Color
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.garsavex.sdk.internal.LuxCheckCallback

class SelfieFlashingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Brightness to restore on hide; null until the screen has been raised to full brightness
    private var savedBrightness: Float? = null

    init {
        alpha = 0.9f
        isVisible = false
        setBackgroundColor(Color.WHITE)
    }

    private fun restoreBrightness(window: Window) {
        savedBrightness?.let {
            setScreenBrightness(it, window)
        }
    }

    private fun setMaxBrightness(window: Window) {
        // Saved before the override so hide can put it back.
        savedBrightness = window.attributes.screenBrightness
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, window)
    }

    fun applyLuxReading(
        window: Window,
        accuracy: Int,
        luxValue: Float,
        luxLimitValue: Float,
        callback: LuxCheckCallback
    ) {
        // Flashes only for MEDIUM or HIGH accuracy below the limit; e.g. lux 3, limit 10 at HIGH
        // flashes, while any LOW or UNRELIABLE reading goes to onDarkEnough.
        if (accuracy > SensorManager.SENSOR_STATUS_ACCURACY_LOW && luxValue < luxLimitValue) {
            setMaxBrightness(window)
            isVisible = true
            callback()
        } else {
            callback.onDarkEnough()
        }
    }

    private fun setScreenBrightness(brightness: Float, window: Window) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        // Reassigning attributes makes the window apply the new brightness.
        window.attributes = layoutParams
    }

    fun hide(window: Window) {
        isVisible = false
        // Does nothing to brightness if it was never raised.
        restoreBrightness(window)
    }

}
