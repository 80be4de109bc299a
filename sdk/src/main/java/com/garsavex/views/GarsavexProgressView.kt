/*
 * Hosts an inflated progress bar. showLoading fills the bar with the provider's indeterminate
 * drawable, makes it visible and then reports to an optional callback.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.garsavex.sdk.internal.ProgressBinding
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.inflater

internal class GarsavexProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ProgressBinding = ProgressBinding.inflate(inflater(), this)

    /**
     * This is invoked with this view at the end of every showLoading call; if it is left null,
     * showLoading only updates the bar.
     */
    var initializeCallback: ((GarsavexProgressView) -> Unit)? = null

    fun showLoading(res: GarsavexResourcesProvider) {
        binding.progressBar.indeterminateDrawable = res.progressDrawable
        binding.progressBar.visibility = View.VISIBLE
        initializeCallback?.invoke(this)
    }
}
