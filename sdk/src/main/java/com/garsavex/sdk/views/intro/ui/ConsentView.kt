/*
 * Builds a scrollable consent screen from localized strings and branding colors, and reports
 * agree, decline and link taps to a single listener. A caller goes through bind, which sets the
 * ViewDependencies context, inflates and fills the layout, then clears the context. The policy
 * line is built from a template holding a placeholder, which is swapped for the link label so that
 * only the label is tappable.
 */
package com.garsavex.sdk.views.intro.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.ScrollView
import com.garsavex.sdk.internal.ClickableLinkSpan
import com.garsavex.sdk.internal.ConsentViewBinding
import com.garsavex.sdk.internal.LocalizedStrings
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.inflater

internal class ConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    interface ConsentListener {
        fun onAgreeClick()
        fun onDeclineClick()
        fun onLinkClick()
    }

    /**
     * Null until setListener is called; the click lambdas read it at tap time, so taps before then
     * are ignored and a listener set after bind still receives them.
     */
    private var listener: ConsentListener? = null

    fun setListener(listener: ConsentListener) {
        this.listener = listener
    }

    fun hideView() {
        visibility = GONE
    }

    /**
     * Reads ViewDependencies.strings, so it is called only inside bind, between setContext and
     * clearContext.
     */
    private fun initDefaultConsent(res: GarsavexResourcesProvider) {
        val strings = ViewDependencies.strings
        val binding = ConsentViewBinding.inflate(inflater(), this)
        binding.container.setBackgroundColor(res.branding.backgroundColor)
        binding.title.text = strings.consentTitle
        binding.message.text = buildSpannedText(strings.consentMessage, strings, res)
        binding.agreeButton.apply {
            text = strings.consentAgreeButton
            setClickAction { listener?.onAgreeClick() }
        }
        binding.declineButton.apply {
            text = strings.consentDeclineButton
            setClickAction { listener?.onDeclineClick() }
        }
        binding.heading.text = strings.consentHeading
        binding.item1.text = strings.consentItem1
        binding.item2.text = strings.consentItem2
        binding.item3.text = strings.consentItem3
        binding.linkText.apply {
            // The template is given the raw placeholder so that buildSpannedText can swap it for
            // the label and span it; LinkMovementMethod is what lets the span receive taps.
            text = buildSpannedText(strings.consentLinkText("__LINK__").toString(), strings, res, withLink = true)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Replaces the link placeholder with the link label and makes that label clickable.
    private fun buildSpannedText(
        from: CharSequence,
        strings: LocalizedStrings,
        res: GarsavexResourcesProvider,
        withLink: Boolean = false,
    ): CharSequence {
        // Example: template "Read our __LINK__." with label "Terms" becomes "Read our Terms.", and
        // the span covers indices 9 to 14; the placeholder match ignores case.
        val linkPlaceholder = "__LINK__"
        var text = from.toString()
        if (withLink) {
            text = text.replace(linkPlaceholder, strings.consentLinkLabel.toString(), ignoreCase = true)
        }

        val spannable = SpannableString(text)
        if (withLink) {
            spannable.setSpan(
                ClickableLinkSpan(
                    onClick = { listener?.onLinkClick() },
                    linkColor = res.branding.linkColor,
                ),
                text.indexOf(strings.consentLinkLabel.toString()),
                text.indexOf(strings.consentLinkLabel.toString()) + strings.consentLinkLabel.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }
        return spannable
    }

    fun bind(viewDependencies: ViewDependencies, res: GarsavexResourcesProvider) {
        ViewDependencies.setContext(viewDependencies);

        // The finally block clears the context even if inflating or filling the layout throws.
        try {
            initDefaultConsent(res);
        } finally {
            ViewDependencies.clearContext()
        }
    }
}
