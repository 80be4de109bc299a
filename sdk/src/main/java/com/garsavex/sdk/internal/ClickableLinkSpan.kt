package com.garsavex.sdk.internal

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

// Link span that runs a callback on click and draws in the given color without underline
class ClickableLinkSpan(
    private val onClick: () -> Unit,
    private val linkColor: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies the default link color and underline first; the two lines after override
        // both, so keep this order.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = linkColor
    }
}

/** The whole [text] as one link in [linkColor] that runs [onClick]. */
internal fun makeClickableLink(text: CharSequence, linkColor: Int, onClick: () -> Unit): CharSequence =
    SpannableString(text).apply { setSpan(ClickableLinkSpan(onClick, linkColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
