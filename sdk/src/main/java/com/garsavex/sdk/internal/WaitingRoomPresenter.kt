/*
 * Presents the waiting-room screen. View events become view-model actions, view-model state is
 * rendered into the view, and view-model effects either move navigation forward or close the
 * modal. The view model and view are built lazily. create() starts the state and effect collectors
 * in the presenter's scope and then sends InitState.
 */
package com.garsavex.sdk.internal

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class WaitingRoomPresenter @Inject constructor(
    private val context: Context,
    private val modalRenderer: Closeable,
    private val strings: LocalizedStrings,
    private val waitingRoomRepository: WaitingRoomRepository,
    private val navigationManager: NavigationManager,
    private val analytics: Analytics,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val viewDependencies: ViewDependencies,
) : BaseFlowPresenter() {

    /**
     * Built on first access, so scope() is read only then. The queue, ready and poll clocks are
     * separate SystemClock instances.
     */
    private val viewModel by lazy {
        WaitingRoomViewModel(
            scope = scope(),
            waitingRoomRepository = waitingRoomRepository,
            queueClock = SystemClock(),
            readyClock = SystemClock(),
            pollClock = SystemClock(),
            analytics = analytics,
        )
    }

    override val page: PageType = PageType.waiting_room

    /**
     * Cancelled restarts the queue rather than leaving it, TimedOut exits it, and Rejected sends
     * Dispose.
     */
    private val eventListener = object : WaitingRoomView.EventListener {
        override fun onEvent(event: WaitingRoomViewEvent) {
            when (event) {
                is WaitingRoomViewEvent.Accepted -> viewModel.dispatchAction(WaitingRoomAction.ClickedContinue)
                is WaitingRoomViewEvent.Cancelled -> viewModel.dispatchAction(WaitingRoomAction.RestartQueue)
                is WaitingRoomViewEvent.TimedOut -> viewModel.dispatchAction(WaitingRoomAction.ExitQueue)
                is WaitingRoomViewEvent.Rejected -> viewModel.dispatchAction(WaitingRoomAction.Dispose)
            }
        }
    }

    override val view: WaitingRoomView by lazy {
        viewDependencies.use {
            WaitingRoomView(context, resourcesProvider, strings, eventListener)
        }
    }

    override fun create() {
        super.create()

        viewModel.state
            .onEach { view.render(it) }
            .launchIn(scope())

        viewModel.effects
            .onEach { effect -> handleEffect(effect) }
            .launchIn(scope())

        // Sent after both collectors are launched, so the state and effects it triggers have a
        // receiver.
        viewModel.dispatchAction(WaitingRoomAction.InitState)
    }

    override fun onBackPressed(): Boolean {
        dismissModal()
        // Returning true consumes the back press, so back closes the modal instead of stepping
        // back a page.
        return true
    }

    private fun dismissModal() {
        modalRenderer.close()
    }

    private fun navigateForward() {
        navigationManager.goForward()
    }

    private fun handleEffect(effect: IntroEvent) {
        when (effect) {
            // Load failure and continuing both move on to the next screen (the intro); Exit closes
            // the modal; other effects are ignored.
            IntroEvent.ErrorLoadingQueueInfo, IntroEvent.ContinueToIntro -> navigateForward()
            IntroEvent.Exit -> dismissModal()
            else -> {}
        }
    }
}
