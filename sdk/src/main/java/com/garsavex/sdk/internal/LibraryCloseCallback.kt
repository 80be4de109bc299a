/*
 * Callback that either closes the library with a success flag, a status and an optional error, or
 * dismisses.
 */
package com.garsavex.sdk.internal

import com.garsavex.Result

internal interface LibraryCloseCallback {
    fun closeLibrary(success: Boolean, status: Result.Status, error: Result.Error? = null)

    fun dismiss()
}
