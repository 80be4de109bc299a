/*
 * Applies the SDK's shared text attributes to a text view through a resources provider built from
 * the branding.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garsavex.Branding
import com.garsavex.sdk.internal.InternalBranding
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.applyAttributes

internal class GarsavexTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * In the layout editor preview, a Branding built with the default builder settings is used and
     * ViewDependencies.branding is not read.
     */
    private val branding = if (isInEditMode) InternalBranding(Branding.Builder().build()) else ViewDependencies.branding

    init {
        val resourcesProvider = GarsavexResourcesProvider(context, branding)
        applyAttributes(this, resourcesProvider, attrs)
    }
}
