/*
 * Shows the flow's screens as fragments inside one container view. navigate picks a fragment class
 * from the topmost modal screen, or from the step when there is no modal. It returns early if that
 * class is already attached, and otherwise replaces the container's content. The companion checks
 * use the same two lookups to tell whether a state can be shown.
 */
package com.garsavex.sdk.internal

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.garsavex.R
import javax.inject.Inject

internal class NavigationFragmentHost @Inject constructor(
    private val activity: NfcReaderActivity
) : BasePresenter() {

    private val logger = LoggerFactory.get(NavigationFragmentHost::class.java)

    /**
     * Built on the first read of view; replace targets this id as its container.
     */
    private val containerView by lazy {
        FragmentContainerView(activity).apply {
            id = R.id.vrffFragmentContainer
        }
    }

    /**
     * Stays unknown until a navigate call gets past the already-opened check.
     */
    private var currentPage = PageType.unknown

    override val view: FragmentContainerView get() = containerView

    override val page: PageType get() = currentPage

    fun navigate(state: NavigationState) {
        // The last modal is the topmost; with none, the plain step decides.
        val screen = state.modalScreens.lastOrNull()
        val fragmentClass: Class<out FragmentPage>
        val args: Bundle?

        if (screen == null) {
            fragmentClass = fragmentsByStep[state.step]
                ?: throw IllegalStateException("Unsupported navigation step: ${state.step}")
            args = null
        } else {
            fragmentClass = screenClass(screen)
                ?: throw IllegalStateException("Unsupported modal navigation: $screen")

            args = screen.args?.let { bundle ->
                Bundle().apply { putParcelable("nav_args", bundle) }
            }
        }

        // Compares exact classes. A repeat call for the same target returns here, and its new args
        // are not applied.
        val alreadyOpened = activity.supportFragmentManager.fragments.any { fragment ->
            fragment.javaClass == fragmentClass
        }

        if (alreadyOpened) {
            logger.d("Fragment already added: $fragmentClass")
            return
        }

        // Needs a public no-argument constructor; reflection errors reach the caller.
        val fragment = fragmentClass.newInstance()
        // Set before the commit, so page already reports the new screen while the transaction is
        // pending.
        currentPage = fragment.page

        args?.let {
            fragment.asFragment().arguments = it
        }

        activity.supportFragmentManager.beginTransaction()
            .replace(view.id, fragment.asFragment())
            .commit()
    }

    companion object {
        /**
         * Only these two steps have a fragment; any other step makes navigate throw.
         */
        private val fragmentsByStep: Map<FlowScreen, Class<out FragmentPage>> =
            mapOf(
                FlowScreen.Intro to IntroFragment::class.java,
                FlowScreen.DocumentSelect to DocumentFragment::class.java
            )

        /**
         * Null for other modal types; navigate throws on it, and isStateEnabled reports false.
         */
        private fun screenClass(screen: ModalScreen): Class<out FragmentPage>? {
            return when (screen) {
                is ModalScreen.ModalWebViewScreen -> WebViewScreen::class.java
                is ModalScreen.ModalConsentScreen -> ConsentFragment::class.java
                else -> null
            }
        }

        /**
         * Indicates whether the screen is enabled
         * for navigation based on development flags.
         */
        fun isStepEnabled(devFlags: StateFlags, step: FlowScreen): Boolean {
            // && binds tighter than ||, so this is Intro with isEnabled() or DocumentSelect with
            // isActive(); every other step is false.
            return step == FlowScreen.Intro && devFlags.isEnabled() ||
                step == FlowScreen.DocumentSelect && devFlags.isActive()
        }

        /**
         * Indicates whether the navigation state
         * should be rendered based on development flags.
         */
        fun isStateEnabled(devFlags: StateFlags, state: NavigationState): Boolean {
            val screen = state.modalScreens.lastOrNull()

            return if (screen == null) {
                isStepEnabled(devFlags, state.step)
            } else {
                // Modal screens ignore the flags: any known modal type counts as enabled.
                screenClass(screen) != null
            }
        }
    }
}
