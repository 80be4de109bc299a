/*
 * Supplies an EventStore built from the injected API and network dispatcher; create is static for
 * Java callers.
 */
package com.garsavex.sdk.internal

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dagger factory of the session's [EventStore].
 */
internal class EventStoreFactory(
    private val apiProvider: Provider<VerificationApi>,
    private val dispatcherProvider: Provider<CoroutineDispatcher>,
) : Factory<EventStore> {
    /**
     * Each call reads both providers and builds a new store; nothing is cached here.
     */
    override fun get() = EventStore(apiProvider.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(apiProvider: Provider<VerificationApi>, dispatcherProvider: Provider<CoroutineDispatcher>) =
            EventStoreFactory(apiProvider, dispatcherProvider)
    }
}
