/*
 * Builds a centred, wrap-size progress spinner over the branding background and reports
 * PageType.nfc as its page. It keeps no state and offers no callbacks.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Shown while the document's MRZ is fetched from the backend before the chip read.
 */
@SuppressLint("ViewConstructor")
internal class NfcLoadingView(
    context: Context,
    resourcesProvider: GarsavexResourcesProvider,
    viewDependencies: ViewDependencies,
) : FrameLayout(context), ScreenController {

    override val page: PageType = PageType.nfc
    override val view = this

    init {
        setBackgroundColor(resourcesProvider.branding.background)
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
