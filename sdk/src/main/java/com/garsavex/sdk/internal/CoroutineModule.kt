package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

@Module
internal object CoroutineModule {

    @Provides
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    fun mainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    @Provides
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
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
    fun backgroundIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideLifecycleHandlerBuilder(): DispatcherProvider = DispatcherProvider.DefaultDispatcherProvider()
}
