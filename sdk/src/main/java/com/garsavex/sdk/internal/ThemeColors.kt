package com.garsavex.sdk.internal

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The defaults apply when no color is passed. Parcelable so it can travel in an Intent or Bundle.
 */
@Parcelize
class ThemeColors(
    val errorRed: Int = Color.parseColor("#E02006"),
    val successGreen: Int = Color.parseColor("#5BC868"),
    val darkMagenta: Int = Color.parseColor("#57000F")
) : Parcelable {
    /** The border of a field in its error state (ThemeDrawables.backgroundDrawable). */
    fun borderColor(): Int = errorRed
}
