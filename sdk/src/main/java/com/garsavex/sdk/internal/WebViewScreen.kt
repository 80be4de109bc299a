/*
 * A fragment screen that shows a URL from its navigation arguments in a WebView with a close
 * button. onCreateView injects dependencies, inflates the layout and wires the close button to a
 * Dismiss action. It then dispatches LoadUrl with the argument's URL. render loads state.url into
 * the WebView whenever it is non-null, and effects are ignored.
 */
package com.garsavex.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import javax.inject.Inject

internal class WebViewScreen :
    ScreenFragment<WebViewState, NavigationAction, FlowEvent>(),
    FragmentPage {

    @Inject lateinit var viewDependencies: ViewDependencies
    @Inject lateinit var strings: LocalizedStrings

    private lateinit var binding: WebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (context as ScreenComponentProvider).screenComponent().inject(this)

        // The dependencies are set only around inflation and cleared in finally, so they are
        // removed even if inflate throws.
        ViewDependencies.setContext(viewDependencies)
        try {
            binding = WebViewBinding.inflate(inflater, container, false)
        } finally {
            ViewDependencies.clearContext()
        }

        binding.closeButton.contentDescription = strings.closeButtonDescription
        binding.closeButton.text = strings.closeButtonText()
        binding.closeButton.setOnClickListener { dispatchAction(NavigationAction.Dismiss) }

        // JavaScript is on, and setting a plain WebViewClient makes page navigations load inside
        // this WebView.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()

        // Without a "nav_args" WebViewArgs, onCreateView throws before any URL is dispatched.
        val args = arguments?.getParcelable<WebViewArgs>("nav_args")
            ?: throw IllegalArgumentException("Required value was null.")

        dispatchAction(NavigationAction.LoadUrl(args.url))

        return binding.root
    }

    private val featureLazy: Lazy<Feature<WebViewState, NavigationAction, FlowEvent>> = FeatureLazy(
        { component },
        WebViewState::class,
        NavigationAction::class,
        FlowEvent::class
    )

    override val feature: Feature<WebViewState, NavigationAction, FlowEvent> get() = featureLazy.value

    /**
     * Each call with a non-null url calls loadUrl again, even when the url is unchanged.
     */
    override fun render(state: WebViewState) {
        state.url?.let { binding.webView.loadUrl(it) }
    }

    override fun handleEffect(effect: FlowEvent) {
        // This screen has no effects to handle.
    }

    override val page: PageType = PageType.web_view
}

/** The name NavigationFragmentHost uses for [WebViewScreen]. */
internal typealias WebViewFragment = WebViewScreen
