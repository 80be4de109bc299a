/*
 * Shows a web page inside a padded vertical white panel with a close button, and reveals or hides
 * that panel with or without a slide-and-fade animation. The WebView is created on the first
 * loadUrl call and reused afterwards, while setStrings labels the close button and wires it to
 * CloseListener. show and hide check the resources provider so that animations can be skipped
 * entirely.
 */
package com.garsavex.sdk.views.intro.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.garsavex.R
import com.garsavex.sdk.internal.InternalWebViewBinding
import com.garsavex.sdk.internal.LocalizedStrings
import com.garsavex.sdk.internal.AnimationListener
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.getDimensionPixelSize2
import com.garsavex.sdk.internal.inflater

internal class InternalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    internal interface CloseListener {
        fun onClose()
    }

    val binding: InternalWebViewBinding = InternalWebViewBinding.inflate(inflater(), this)
    private var webView: WebView? = null
    private var listener: CloseListener? = null

    fun setListener(listener: CloseListener) {
        this.listener = listener
    }

    init {
        orientation = VERTICAL
        val padding = context.getDimensionPixelSize2(R.dimen.vrff_spacing_06)
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(context.getColor(R.color.vrffWhite))
    }

    /**
     * Takes the clicked View only to fit the click listener shape used by the function reference
     * in setStrings; does nothing while no listener is set.
     */
    private fun onCloseClicked(view: View) {
        listener?.onClose()
    }

    fun setStrings(strings: LocalizedStrings) {
        with(binding) {
            closeButton.contentDescription = strings.closeButtonDescription
            closeButton.text = strings.closeButtonText()
            closeButton.setOnClickListener(::onCloseClicked)
        }
    }

    fun loadUrl(tosUrl: String) {
        // Creates the WebView once, with JavaScript on and a plain WebViewClient so page
        // navigations stay inside it, and adds it filling the panel; later calls reuse it.
        webView = webView ?: run {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
            }.also {
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }
        webView?.loadUrl(tosUrl)
    }

    fun show(resourcesProvider: GarsavexResourcesProvider) {
        if (resourcesProvider.areAnimationsDisabled) {
            visibility = View.VISIBLE
        } else {
            animate()
                .translationY(0f)
                .alpha(1f)
                .setListener(object : AnimationListener() {
                    // Visibility turns on as the animation starts so the slide and fade-in are
                    // seen.
                    override fun onAnimationStart(animation: Animator) {
                        visibility = View.VISIBLE
                    }
                })
        }
    }

    fun hide(resourcesProvider: GarsavexResourcesProvider) {
        if (resourcesProvider.areAnimationsDisabled) {
            visibility = View.GONE
        } else {
            // Slides down by the view's own height while fading out; visibility becomes GONE only
            // when the animation ends, so the motion stays on screen. Each call replaces the
            // animator's listener.
            animate()
                .translationY(this.height.toFloat())
                .alpha(0f)
                .setListener(object : AnimationListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }
                })
        }
    }
}
