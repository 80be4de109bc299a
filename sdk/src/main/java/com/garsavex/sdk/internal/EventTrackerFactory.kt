/*
 * Supplies the analytics uploader, built over the session's store, with a coroutine scope of its
 * own.
 */
package com.garsavex.sdk.internal

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Dagger factory of the session's event tracker, the [AnalyticsEventUploader] on the session's [EventStore].
 */
internal class EventTrackerFactory(
    private val storeProvider: Provider<EventStore>,
    private val dispatcherProvider: Provider<CoroutineDispatcher>,
) : Factory<AnalyticsEventUploader> {
    /**
     * Each call makes a new scope. The SupervisorJob keeps one failed child coroutine from
     * cancelling the scope or its other children, and the dispatcher runs them.
     */
    override fun get() = AnalyticsEventUploader(storeProvider.get(), CoroutineScope(SupervisorJob() + dispatcherProvider.get()))

    companion object {
        // @JvmStatic lets Java callers use create without going through the companion.
        @JvmStatic
        fun create(storeProvider: Provider<EventStore>, dispatcherProvider: Provider<CoroutineDispatcher>) =
            EventTrackerFactory(storeProvider, dispatcherProvider)
    }
}
