/*
 * Hands out process-wide schedulers, each created on first request. The main one posts through a
 * Handler on the main looper.
 */
package com.garsavex.sdk.internal

import android.os.Handler
import android.os.Looper

/** The SDK's schedulers: the main thread, one disk thread, one network thread. */
internal object SchedulerProvider {
    private val main by lazy { MainThreadScheduler(Handler(Looper.getMainLooper())) }
    private val disk by lazy { BackgroundHandlerThread("garsavex-disk") }
    private val network by lazy { BackgroundHandlerThread("garsavex-network") }

    fun main(): Scheduler = main
    fun diskIO(): Scheduler = disk
    fun networkIO(): Scheduler = network
}

internal class MainThreadScheduler(private val handler: Handler) : Scheduler {
    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    override fun postDelayed(milliseconds: Long, runnable: Runnable) {
        // Handler takes the runnable first and the delay second, the reverse order of postDelayed
        // here.
        handler.postDelayed(runnable, milliseconds)
    }

    /**
     * Removes every pending post of this runnable from the handler's queue.
     */
    override fun cancel(runnable: Runnable) = handler.removeCallbacks(runnable)
}
