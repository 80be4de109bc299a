package com.garsavex.sdk.internal

import android.content.Context
import android.util.TypedValue

/** Display helpers on a Context. */
internal object ContextExtensionManager {
    /** [dp] density-independent pixels in pixels on this display, e.g. 16 dp on a 2x screen gives 32. */
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
