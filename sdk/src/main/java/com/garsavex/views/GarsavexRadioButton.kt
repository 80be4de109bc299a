/*
 * Styles a radio button from ViewDependencies.branding. Shared attributes are applied through a
 * resources provider, then the button tint is chosen per checked state and the default background
 * is cleared.
 */
package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.applyAttributes
import com.garsavex.sdk.internal.readTextColorType

internal class GarsavexRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        val resourcesProvider = GarsavexResourcesProvider(
            context,
            ViewDependencies.branding,
        )

        applyAttributes(this, resourcesProvider, attrs)

        // A text color type of 1 selects onBackground and any other value selects
        // onBackgroundSecondary; that color tints the unchecked button.
        val textColor = if (readTextColorType(this, attrs) == 1) {
            ViewDependencies.branding.onBackground
        } else {
            ViewDependencies.branding.onBackgroundSecondary
        }

        // A state list uses the first entry that fits, so a checked button gets primary and every
        // other button gets the color chosen above.
        setButtonTintList(
            ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ), intArrayOf(
                ViewDependencies.branding.primary,
                textColor
            )))

        background = null
    }
}
