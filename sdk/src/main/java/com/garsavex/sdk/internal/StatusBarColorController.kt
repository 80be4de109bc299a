/*
 * Switches the status bar colour between two screen runners. showListener applies its screen's
 * colour while that screen is visible, and hideListener records the underlying screen's colour,
 * applying it only while showListener has nothing shown. When the shown screen clears, the saved
 * colour is restored.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.views.ScreenRunner

internal class StatusBarColorController(private val setColorFn: (Int?) -> Unit) {
    private var isScreenVisible = false
    private var savedStatusBarColor: Int? = null

    val showListener = object : ScreenRunner.ScreenListener {
        override fun onScreenShown(screen: ScreenController) {
            isScreenVisible = true
            setColorFn(screen.statusBarColor)
        }

        override fun onScreenCleared() {
            isScreenVisible = false
            setColorFn(savedStatusBarColor)
        }
    }

    val hideListener = object : ScreenRunner.ScreenListener {
        override fun onScreenShown(screen: ScreenController) {
            savedStatusBarColor = screen.statusBarColor
            if (!isScreenVisible) {
                setColorFn(savedStatusBarColor)
            }
        }

        override fun onScreenCleared() {
            savedStatusBarColor = null
            if (!isScreenVisible) {
                setColorFn(savedStatusBarColor)
            }
        }
    }
}
