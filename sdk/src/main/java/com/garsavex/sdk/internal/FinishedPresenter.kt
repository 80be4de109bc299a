package com.garsavex.sdk.internal

import javax.inject.Inject

/** The finished screen's presenter: continue, like back, ends the flow through the screen's release (Result DONE). */
internal class FinishedPresenter @Inject constructor(private val screen: dagger.Lazy<FinishedScreen>) : FinishedScreenCallbacks {
    override fun onEnter() = screen.get().release()

    override fun onExit() = screen.get().release()
}
