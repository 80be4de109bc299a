/*
 * Title header view that inflates its binding into itself, themes the image, and fills the heading
 * and description from localized strings.
 */
package com.garsavex.sdk.internal

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

internal class TitleLayout(
    context: Context,
    private val resourcesProvider: ThemeDrawables,
    private val strings: LocalizedStrings
) : ConstraintLayout(context) {
    private val binding: TitleLayoutBinding = TitleLayoutBinding.inflate(inflater(), this)

    init {
        binding.image.applyResources(resourcesProvider)
        // Lets accessibility services treat the title as a heading when navigating.
        ViewCompat.setAccessibilityHeading(binding.title, true)
        binding.title.text = strings.titleLayoutHeading()
        binding.description.text = strings.titleLayoutDescription()
    }
}
