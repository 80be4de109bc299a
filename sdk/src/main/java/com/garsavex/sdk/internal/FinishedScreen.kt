/*
 * Shows the finished page. The view is built on first access, and its continue action calls
 * presenter.onExit. A back press calls presenter.onEnter and is reported as handled, and release
 * closes the library with status DONE.
 */
package com.garsavex.sdk.internal

import android.view.View
import com.garsavex.Result
import javax.inject.Inject

@ScreenScope
internal class FinishedScreen @Inject constructor(
    private val activity: NfcReaderActivity,
    private val featureFlags: FeatureFlags,
    private val presenter: FinishedScreenCallbacks,
    private val viewDependencies: ViewDependencies,
    private val resourcesProvider: ThemeDrawables,
    private val sessionServices: NetworkDependencies
) :
    BaseFlowPresenter(), Releasable {
    private val listener: UploadFinishedView.Listener = object : UploadFinishedView.Listener {
        override fun onContinue() = presenter.onExit()
    }

    /**
     * NONE skips locking, so the first read of view must not race between threads.
     */
    private val finishedView: Lazy<FinishedView> = lazy(LazyThreadSafetyMode.NONE) {
        // The dependencies are installed only for the constructor call; finally clears them even
        // when construction throws.
        ViewDependencies.set(viewDependencies)
        try {
            FinishedView(
                context = activity,
                featureFlags = featureFlags,
                strings = sessionServices.languageUtil.strings,
                garsavexResourcesProvider = resourcesProvider,
                listener = listener
            )
        } finally {
            ViewDependencies.clear()
        }
    }

    override val page: PageType = PageType.finished

    override val view: View get() = finishedView.value

    override fun release() {
        activity.closeLibrary(true, Result.Status.DONE)
    }

    override fun onBackPressed(): Boolean {
        presenter.onEnter()
        // Returning true consumes the back press.
        return true
    }
}
