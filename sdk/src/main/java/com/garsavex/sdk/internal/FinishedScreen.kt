package com.garsavex.sdk.internal

import android.view.View
import com.garsavex.Result
import javax.inject.Inject

class FinishedScreen @Inject constructor(
    private val activity: NfcReaderActivity,
    private val featureFlags: FeatureFlags,
    private val presenter: ScreenCallbacks2,
    private val viewDependencies: ViewDependencies,
    private val resourcesProvider: ThemeDrawables,
    private val sessionServices: NetworkDependencies
) :
    BaseFlowPresenter(), Releasable {
    private val listener: FinishedView.Listener = object : FinishedView.Listener {
        override fun onContinue() = presenter.onExit()
    }

    /**
     * NONE skips locking, so the first read of the view must come from one thread.
     */
    private val view: Lazy<FinishedView> = lazy(LazyThreadSafetyMode.NONE) {
        // ViewDependencies is set only while the view is built; the finally clears it even if
        // construction throws.
        ViewDependencies.set(viewDependencies)
        try {
            FinishedView(
                activity = activity,
                featureFlags = featureFlags,
                branding = sessionServices.session().branding(),
                resourcesProvider = resourcesProvider,
                callback = listener
            )
        } finally {
            ViewDependencies.clear()
        }
    }

    override fun getPage(): PageType = PageType.finished

    override fun getView(): View = view.value

    override fun release() {
        // Releasing this screen closes the library with DONE status.
        activity.closeLibrary(true, Result.Status.DONE)
    }

    /**
     * Back press returns to the presenter's enter step and is always consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.onEnter()
        return true
    }
}
