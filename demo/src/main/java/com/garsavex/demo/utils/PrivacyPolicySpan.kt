/*
 * Clickable span that runs the supplied callback on tap instead of opening the URL passed to
 * URLSpan, and draws its text bold without underline.
 */
package com.garsavex.demo.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class PrivacyPolicySpan(val onClick: () -> Unit) : URLSpan("https://www.privacy-site.example/privacy-policy?navigation=slim&lang=en") {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    private var typeface: Typeface? = null

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // The bold face is derived once from the first paint seen, then reused.
        if (typeface == null) {
            typeface = Typeface.create(ds.typeface, Typeface.BOLD)
        }
        ds.typeface = typeface
    }
}
