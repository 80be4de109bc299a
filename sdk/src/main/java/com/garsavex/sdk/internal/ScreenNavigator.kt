package com.garsavex.sdk.internal

import android.app.Activity
import android.widget.FrameLayout
import com.garsavex.sdk.views.ScreenRunner
import javax.inject.Inject
import javax.inject.Provider

// Responsible of creating a presentation view of a flow state
@ActivityScope
internal class ScreenNavigator @Inject constructor(
  private val activity: Activity,
  private val screenComponentFactory: ScreenComponent.Factory,
  private val devFlags: StateFlags
) : CaptureView {

  /**
   * One container serves every screen for this navigator's lifetime; attachContainer makes it the
   * activity's content view.
   */
  private val container = FrameLayout(activity)

  private val screenRunner = ScreenRunner(container = container)

  /** Fragment host screen, reused while consecutive states are fragment states. */
  private var screen: NavigationFragmentHost? = null

  override fun setState(state: NavigationState) {
    // Use new scope every time there is a change in state.
    val screenComponent = screenComponentFactory.create()

    val errorState = state.getErrorState()
    // The fragment host is reused only across consecutive fragment states without an error; any
    // other state clears it, so the next fragment state gets a new host.
    val screen: Screen = if (errorState == null && NavigationFragmentHost.isStateEnabled(devFlags, state)) {
      val screen = this.screen ?: screenComponent.createNavigationFragmentHost()
        .also { this.screen = it }

      screen
    } else {
      this.screen = null

      val providers: Map<FlowScreen, @JvmSuppressWildcards Provider<Screen>> = screenComponent.screenProviders
      // An error state always takes precedence over the step, and a missing provider throws with a
      // binding hint.
      val screenProvider = if (state.getErrorState() != null) {
        providers[FlowScreen.Error]
      } else {
        providers[state.step]
      } ?: throw createMissingScreenError(state.step)

      val screen: Screen = screenProvider.get()
      screen
    }

    // Apply if available (either provided by state or default)
    (screen as? ErrorScreenPresenter)?.errorState = state.getErrorState() ?: ErrorState(6)

    // Apply view state if available
    (screen as? NavigationFragmentHost)?.navigate(state)

    // Show after actual screen has been created.
    if (screen != screenRunner.getCurrentScreen()) {
      // Skipped when the reused fragment host is already showing, so it is not shown a second
      // time.
      screenRunner.showScreen(screen)
    }
  }

  /** Attach screen container view to the activity. */
  fun attachContainer() {
    activity.setContentView(container)
  }

  override fun onClose() {
    screenRunner.close()
  }

  fun getCurrentScreen(): Screen? = screenRunner.getCurrentScreen()

  fun destroy() {
    screenRunner.destroy()
  }

  fun pause() {
    screenRunner.pause()
  }

  fun resume() {
    screenRunner.resume()
  }

  override fun isEnabled(): Boolean {
    return screenRunner.isActive()
  }

  private fun createMissingScreenError(step: FlowScreen): RuntimeException =
    IllegalStateException(
      "No screen created for step $step. Is your Screen bound correctly? " +
        "Add the following to your screen:\n" +
        "@BindStep(NavigationStep.$step)\n" +
        "@ContributesMultibinding(ScreenScope::class, boundType = Screen::class)"
    )
}
