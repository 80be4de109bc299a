/*
 * Stacks six children top to bottom at full width and routes the start, privacy-link and close
 * taps to an optional listener. bind stores the strings and the POA-only flag and fills the fixed
 * texts. setIntros must come after bind whenever intros are null or empty, because its fallback
 * reads the strings and the flag that bind stores.
 */
package com.garsavex.sdk.views.intro.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.garsavex.sdk.internal.FeatureFlags
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.LocalizedStrings
import com.garsavex.sdk.internal.TranslatedString
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.makeTaggedLink
import com.garsavex.views.GarsavexButton
import com.garsavex.views.GarsavexTextView

/**
 * The intro shown before a verification starts: logo, title, what the session will ask for (the
 * server's intro texts when it sent any), the privacy notice link, a start button and a close button.
 */
internal class StandbyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        /** The start button. */
        fun onStart()

        /** The privacy notice link. */
        fun onContinue()

        fun onDismiss()
    }

    private val logo = ImageView(context)
    private val title = GarsavexTextView(context)
    private val description = GarsavexTextView(context)
    val privacy = GarsavexTextView(context)
    val startButton = GarsavexButton(context)
    private val closeButton = GarsavexButton(context)
    /**
     * Taps before setListener are ignored, because each handler calls through this nullable
     * listener.
     */
    private var listener: Listener? = null
    private var isPoaOnly = false
    private lateinit var strings: LocalizedStrings

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        listOf(logo, title, description, privacy, startButton, closeButton).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        closeButton.style = GarsavexButton.Style.TERTIARY
        // On tap the start button enters its loading state and drops further taps until reset.
        startButton.setClickListener(true) { listener?.onStart() }
        // LinkMovementMethod makes the clickable span in the privacy text respond to taps.
        privacy.movementMethod = LinkMovementMethod.getInstance()
        closeButton.setClickListener { listener?.onDismiss() }
    }

    fun bind(viewDependencies: ViewDependencies, strings: LocalizedStrings, res: GarsavexResourcesProvider, isPoaOnly: Boolean) {
        this.strings = strings
        this.isPoaOnly = isPoaOnly
        setBackgroundColor(res.branding.background)
        logo.setImageDrawable(res.loadBrandingDrawable())
        title.text = if (isPoaOnly) strings.poaIntroTitle() else strings.introTitle()
        // A null terms text becomes an empty string before the link is built.
        privacy.text = makeTaggedLink(strings.docTosText()?.toString().orEmpty(), res.branding.linkColor) { listener?.onContinue() }
        startButton.text = strings.handoverCta()
        closeButton.text = strings.closeButtonText()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setIntros(intros: List<TranslatedString>?, flags: FeatureFlags, vendorName: String?) {
        // Server intros take priority, joined one per line, and an empty list counts as none.
        // Otherwise the checks run in order: POA-only with a vendor name, then no document step,
        // then no portrait, then the single-document title. With both steps off and not POA-only,
        // the selfie-only text wins because its check comes first.
        description.text = intros?.takeIf { it.isNotEmpty() }?.joinToString("\n") { it.value } ?: when {
            isPoaOnly && vendorName != null -> strings.utilityIntroDescription(vendorName)
            !flags.isDocumentStepEnabled -> strings.introDescriptionSelfieOnly()
            !flags.isPortraitEnabled -> strings.introDescriptionDocOnly()
            else -> strings.singleDocumentTitle
        }
    }

    fun reset() {
        // Clears the start button's loading state so it takes taps again.
        startButton.reset()
    }

    fun hideView() {
        visibility = GONE
    }
}
