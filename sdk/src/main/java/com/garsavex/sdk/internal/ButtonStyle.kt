/*
 * Groups a button's look: foreground colors, background, optional loading drawable, per-state
 * opacity and optional underline style.
 */
package com.garsavex.sdk.internal

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

class ButtonStyle(
    val foregroundColor: ColorStateList,
    val background: Drawable,
    val loadingDrawable: Drawable?,
    val opacity: ColorStateMap<Float>,
    val textDecoration: ColorStateMap<TextUnderlineStyle>?
)
