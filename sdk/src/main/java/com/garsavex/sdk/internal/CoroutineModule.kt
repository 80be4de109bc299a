/*
 * Supplies coroutine dispatchers, a global scope and a dispatcher provider to Dagger, using @Named
 * qualifiers to tell apart bindings that share the CoroutineDispatcher type.
 */
package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

@Module
internal object CoroutineModule {

    @Provides
    @Named("default")
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Runs work at once, without re-dispatching, when the caller is already on the main thread.
     */
    @Provides
    @Named("mainImmediate")
    fun mainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    @Provides
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Named("io")
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * GlobalScope has no lifecycle, so work launched here is not cancelled with any screen.
     */
    @Provides
    fun globalScope(): CoroutineScope = GlobalScope

    /**
     * Same dispatcher as ioDispatcher.
     */
    @Provides
    @Named("backgroundIo")
    fun backgroundIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * With no scope annotation, Dagger calls this for each injection, so each gets a new provider.
     */
    @Provides
    fun provideLifecycleHandlerBuilder(): DispatcherProvider = DispatcherProvider.DefaultDispatcherProvider()
}
