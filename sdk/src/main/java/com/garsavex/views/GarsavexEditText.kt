/*
 * Builds an edit text styled from the SDK branding: it picks a branding, wraps it in a resources
 * provider, and in init applies text and hint colors, a fixed text size and a font delivered
 * through a callback.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.garsavex.Branding
import com.garsavex.R
import com.garsavex.sdk.internal.InternalBranding
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies

internal class GarsavexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * In the layout editor preview, a Branding built with the default builder settings is used
     * instead of ViewDependencies.branding.
     */
    private val branding = if (isInEditMode) InternalBranding(Branding.Builder().build()) else ViewDependencies.branding

    private val resourcesProvider: GarsavexResourcesProvider =
        GarsavexResourcesProvider(context, branding)

    init {
        setTextColor(resourcesProvider.branding.onBackground)
        setHintTextColor(resourcesProvider.branding.onBackgroundTertiary)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        resourcesProvider.loadFont(0) { setTypeface(it) }
    }
}
