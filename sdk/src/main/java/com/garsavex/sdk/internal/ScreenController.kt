/*
 * Contract for one screen: its View and page type, plus no-op lifecycle and result hooks, so
 * implementers override only what they use.
 */
package com.garsavex.sdk.internal

import android.content.Intent
import android.view.View

internal interface ScreenController {
    val view: View

    val page: PageType
    val statusBarColor: Int?
        get() = null

    // Lifecycle management. Default to noop implementations.
    fun isActive(): Boolean = false
    fun create() {}
    fun start() {}
    fun resume() {}
    fun pause() {}
    fun stop() {}
    fun destroy() {}

    fun close() {}

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
