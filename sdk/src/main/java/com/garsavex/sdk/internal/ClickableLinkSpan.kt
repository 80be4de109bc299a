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

/** The [text] with its <a>...</a> part (the tag dropped) as a link in [linkColor] that runs [onClick]. */
internal fun makeTaggedLink(text: String, linkColor: Int, onClick: () -> Unit): CharSequence {
    val start = text.indexOf("<a>")
    val end = text.indexOf("</a>") - 3
    if (start < 0 || end < start) return text
    return SpannableString(text.replace("<a>", "").replace("</a>", "")).apply {
        setSpan(ClickableLinkSpan(onClick, linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
