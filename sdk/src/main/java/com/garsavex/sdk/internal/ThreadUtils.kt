/*
 * Tells whether the calling thread runs Android's main looper.
 */
package com.garsavex.sdk.internal

import android.os.Looper

internal object ThreadUtils {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
