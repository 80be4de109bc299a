/*
 * Resolves a typeface by trying each font resource in a cascade, and remembers the result per
 * fontId under one lock. A later call for a cached id gets the cached Typeface, and its cascade is
 * never tried again.
 */
package com.garsavex.sdk.internal

import android.graphics.Typeface

internal object FontCache {
    private val typefaceCache = hashMapOf<Int, Typeface>()
    private val failedFontIds = hashSetOf<Int>()

    @Synchronized
    internal fun loadTypeface(
        fontId: Int,
        fontCascade: List<Int>,
        fontResolver: FontProvider,
        fontLoaded: (Typeface?) -> Unit
    ) {
        typefaceCache[fontId]?.let {
            fontLoaded.invoke(typefaceCache[fontId])
        } ?: run {
            // An id that failed before returns here without calling fontLoaded at all.
            if (failedFontIds.contains(fontId)) return
            var typeface: Typeface? = null
            // first font in the cascade that resolves wins
            for (fontRes in fontCascade) {
                typeface = fontResolver.getTypeface(fontRes)
                if (typeface != null) break
            }
            typeface?.let {
                typefaceCache[fontId] = it
            } ?: run {
                failedFontIds.add(fontId)
            }
            // On a first failure the callback still runs, and receives null.
            fontLoaded.invoke(typeface)
        }
    }
}
