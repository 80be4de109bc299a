/*
 * Contract that resolves an integer font id to a typeface that may be null.
 */
package com.garsavex.sdk.internal

import android.graphics.Typeface

internal interface FontProvider {
    fun getTypeface(fontId: Int): Typeface?
}
