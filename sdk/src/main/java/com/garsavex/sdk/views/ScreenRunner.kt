/*
 * Holds at most one ScreenController in a container view and drives it through create, start,
 * resume, pause, stop and destroy to match the host lifecycle it observes. The private state
 * records how far the host has come. showScreen uses it to bring a new screen up to that point,
 * and clearScreen uses it to take the old screen back down in reverse order. Listeners hear of
 * each show and each clear.
 */
package com.garsavex.sdk.views

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garsavex.sdk.internal.PageType
import com.garsavex.sdk.internal.ScreenController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows one screen at a time inside the container and forwards the host's lifecycle events to it.
 *
 * A newly shown screen is started only if the host was already started before showScreen() was called.
 */
internal class ScreenRunner(private val container: ViewGroup) : ScreenController, LifecycleObserver {

    private enum class State {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    override val view: View = container

    /**
     * Null while nothing is shown; the lifecycle methods then only update state.
     */
    private var currentScreen: ScreenController? = null

    private val listeners = CopyOnWriteArrayList<ScreenListener>()

    // Lifecycle state of the host
    private var state = State.DESTROYED

    interface ScreenListener {
        fun onScreenShown(screen: ScreenController)
        fun onScreenCleared()
    }

    fun showScreen(screen: ScreenController) {
        // The previous screen is torn down first, so only one screen is live and listeners hear a
        // clear before the show.
        clearScreen()

        container.addView(screen.view)
        screen.create()
        container.visibility = View.VISIBLE
        when (state) {
            State.RESUMED -> {
                screen.start()
                screen.resume()
            }
            State.STARTED -> {
                screen.start()
            }
            else -> {
                // Reached when the host is CREATED or DESTROYED; the screen is left only created,
                // and state becomes CREATED so that a later clearScreen destroys it.
                state = State.CREATED
            }
        }
        currentScreen = screen
        for (listener in listeners) {
            listener.onScreenShown(screen)
        }
    }

    fun getCurrentScreen(): ScreenController? = currentScreen

    override fun close() {
        currentScreen?.close()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun create() {
        state = State.CREATED
        currentScreen?.create()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun destroy() {
        currentScreen?.destroy()
        state = State.DESTROYED
    }

    override fun isActive(): Boolean = currentScreen?.isActive() ?: false

    override val page: PageType
        get() = currentScreen?.page ?: PageType.unknown

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun pause() {
        currentScreen?.pause()
        // Pause steps state back to STARTED and stop to CREATED, the reverse of start and resume.
        state = State.STARTED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun resume() {
        state = State.RESUMED
        currentScreen?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun start() {
        state = State.STARTED
        currentScreen?.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun stop() {
        state = State.CREATED
        currentScreen?.stop()
    }

    fun clearScreen() {
        // Bring the current screen down from its current state to destroyed
        currentScreen?.let {
            // For example, with state RESUMED the screen gets pause, stop and destroy; with
            // DESTROYED it gets nothing, since destroy() already reached it.
            when (state) {
                State.RESUMED -> {
                    it.pause()
                    it.stop()
                    it.destroy()
                }
                State.STARTED -> {
                    it.stop()
                    it.destroy()
                }
                State.CREATED -> {
                    it.destroy()
                }
                else -> {}
            }
        }

        container.removeAllViews()
        // The container stays hidden while empty; showScreen makes it visible again.
        container.visibility = View.GONE

        this.currentScreen = null
        for (listener in listeners) {
            listener.onScreenCleared()
        }
    }

    fun addListener(listener: ScreenListener) {
        listeners.add(listener)
    }

}
