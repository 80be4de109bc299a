/*
 * Holds an info screen's texts and illustrations; illustrationEnd defaults to the starting
 * illustration, animation defaults off.
 */
package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable

internal class InfoScreenContent(
    val title: CharSequence,
    val text: CharSequence?,
    val overlayText: CharSequence,
    val illustration: Drawable?,
    val illustrationEnd: Drawable? = illustration,
    val shouldAnimate: Boolean = false,
)
