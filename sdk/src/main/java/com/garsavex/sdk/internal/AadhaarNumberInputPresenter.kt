/*
 * Drives the Aadhaar number entry screen. It builds a NumberView while branding and strings are
 * pushed onto ViewDependencies, then passes lifecycle and validation events between that view, the
 * FeedbackListener and the hosting NfcReaderActivity. Validation results set or clear the view's
 * error. onStart hands off to a new GarsavexActivity that shows a generic error. onFinish overlays
 * an ErrorStateView on the number view and keeps it in activeFlow until onClose removes it.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.views.base.verification.GarsavexActivity
import javax.inject.Inject

@ScreenScope
internal class AadhaarNumberInputPresenter @Inject constructor(
    private val activity: NfcReaderActivity,
    private val sessionArguments: SessionArguments,
    private val startSessionData: StartSessionData,
    private val getCurrentSystemLanguage: CurrentLanguageProvider,
    private val presenter: FeedbackListener,
    private val branding: InternalBranding,
    private val strings: LocalizedStrings,
    private val resourcesProvider: ThemeDrawables,
    listener: NumberView.NumberViewListener,
    private val errorViewListener: NumberFragmentCallbacks,
    private val analytics: Analytics
) : BasePresenter(), FlowListener {

  override val page: PageType = PageType.aadhaar_number_input
  override val view: NumberView = run {
    // Make branding and strings available while the view is built
    ViewDependencies.push(ViewDependencies(branding, strings))
    // ViewDependencies is popped on both the failure and the success path. Each push is therefore
    // matched by exactly one pop, even when the NumberView constructor throws.
    val numberView = try {
      NumberView(
        activity,
        resourcesProvider,
        strings,
        listener
      )
    } catch (e: Throwable) {
      ViewDependencies.pop()
      throw e
    }
    ViewDependencies.pop()
    numberView
  }
  private var activeFlow: ErrorStateView? = null

  override fun create() {
    super.create()
    // Creation reports onRetry to the FeedbackListener, mirroring destroy, which reports onFinish
    // to it before the base teardown runs.
    presenter.onRetry()
  }

  override fun onRetry() {
    view.retry()
  }

  override fun destroy() {
    presenter.onFinish()
    super.destroy()
  }

  override fun onBackPressed(): Boolean {
    presenter.onCancel()
    // Returning true tells the caller the back press is handled, and the actual cancel is left to
    // the FeedbackListener.
    return true
  }

  override fun onBack() {
    activity.close()
  }

  override fun onError(error: AadhaarNumberValidator.AadhaarValidationResult) {
    view.setError(error)
  }

  override fun onReady() {
    // Passing null clears whatever error onError last set on the view.
    view.setError(null)
  }

  override fun onStart() {
    // The navigation state holds one Error flow screen at index 0, a one-item language list from
    // the current system language, and one modal generic error screen.
    val intent = GarsavexActivity.createIntent(
      activity,
      sessionArguments,
      startSessionData,
      NavigationState(
        listOf(FlowScreen.Error),
        0,
        listOf(getCurrentSystemLanguage.execute()),
        listOf(
          ModalScreen.ModalErrorScreen(
            ErrorState(
              errorType = ErrorType.GENERIC
            )
          )
        )
      )
    )
    activity.startActivity(intent)
  }

  override fun onFinish() {
    ViewDependencies.push(ViewDependencies(branding, strings))
    // Uses the same push, build and pop pattern as the view above, so the dependency stack stays
    // balanced if construction or the animated add throws.
    val errorView = try {
      ErrorStateView(
        activity,
        strings,
        resourcesProvider,
        analytics,
        errorViewListener
      ).apply {
        showAadhaarError()
        // add animated
        view.addChildAnimated(
          resourcesProvider,
          this
        )
      }
    } catch (e: Throwable) {
      ViewDependencies.pop()
      throw e
    }
    ViewDependencies.pop()
    activeFlow = errorView
  }

  override fun start() {
    super.start()
    view.start()
  }

  override fun onClose() {
    // Does nothing when no error view is showing; otherwise it animates the view out and clears
    // the reference so a later onClose is a no-op.
    activeFlow?.let {
      view.removeChildAnimated(resourcesProvider, it)
      activeFlow = null
    }
  }
}
