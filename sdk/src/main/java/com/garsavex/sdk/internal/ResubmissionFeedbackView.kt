/*
 * Builds the resubmission feedback screen in code as one vertical list. The details' title and
 * description come first. Then each item follows with its texts and each asset's image and label.
 * The button comes last. One Picasso instance loads all images, and layout direction and colours
 * come from the language and the branding.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garsavex.views.GarsavexButton

/**
 * What the server asks to redo (the rejection category's details): its title and description, each item with its
 * sample images and their labels, and the button that starts the steps again.
 */
internal class ResubmissionFeedbackView(
    context: Context,
    language: SupportedLanguage,
    details: VerificationRejectionCategory.Details,
    analytics: Analytics,
    resourcesProvider: GarsavexResourcesProvider,
    listener: Listener,
    picassoBuilder: com.squareup.picasso.Picasso.Builder,
    viewDependencies: ViewDependencies,
) : LinearLayout(context) {

    interface Listener {
        fun onContinue()
        fun onConfirmClicked()
    }

    init {
        orientation = VERTICAL
        layoutDirection = language.layoutDirection
        setBackgroundColor(resourcesProvider.branding.backgroundColor)
        val picasso = picassoBuilder.build()
        // Adds a text view only for a non-null value, so a missing title, description or label
        // leaves no empty row.
        fun text(value: String?) = value?.let { addView(TextView(context).apply { text = it; setTextColor(resourcesProvider.branding.textColor()) }) }
        text(details.title.value)
        text(details.description.value)
        details.items.forEach { item ->
            text(item.title?.value)
            text(item.description?.value)
            item.assets.forEach { asset ->
                addView(ImageView(context).also { picasso.load(asset.illustrationUrl).into(it) })
                text(asset.label?.value)
            }
        }
        addView(GarsavexButton(context).apply {
            text = details.button.value
            setClickAction {
                // Confirm is reported before the flow is told to continue.
                listener.onConfirmClicked()
                listener.onContinue()
            }
        })
    }
}
