package com.garsavex.sdk.views.camera.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The dimmed layer drawn over the camera preview in the capture layouts. */
class MergedUiOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(0x66000000)
    }
}
