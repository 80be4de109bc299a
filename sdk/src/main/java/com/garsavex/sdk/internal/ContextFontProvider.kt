/*
 * Loads typefaces from font resources through the given Context and returns null when the resource
 * id is not found; any other exception propagates to the caller.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

internal class ContextFontProvider constructor(private val context: Context) : FontProvider {

    override fun getTypeface(fontResId: Int): Typeface? {
        return try {
            ResourcesCompat.getFont(context, fontResId)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
