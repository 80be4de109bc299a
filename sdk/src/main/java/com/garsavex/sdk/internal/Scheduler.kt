package com.garsavex.sdk.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs tasks on one thread (the main thread, or a worker); a task posted with a delay can be
 * cancelled until it runs.
 */
internal interface Scheduler {
    fun post(task: Runnable)
    fun postDelayed(delayMillis: Long, task: Runnable)
    fun cancel(task: Runnable)

    fun execute(task: Runnable) = post(task)
    fun removeCallbacks(task: Runnable) = cancel(task)
}

internal class HandlerScheduler(private val handler: Handler) : Scheduler {
    override fun post(task: Runnable) {
        handler.post(task)
    }

    override fun postDelayed(delayMillis: Long, task: Runnable) {
        handler.postDelayed(task, delayMillis)
    }

    override fun cancel(task: Runnable) = handler.removeCallbacks(task)
}

internal class ExecutorScheduler(private val executor: ScheduledExecutorService) : Scheduler {
    private val pending = mutableMapOf<Runnable, ScheduledFuture<*>>()

    override fun post(task: Runnable) = postDelayed(0, task)

    override fun postDelayed(delayMillis: Long, task: Runnable) {
        synchronized(pending) {
            pending[task] = executor.schedule({
                synchronized(pending) { pending.remove(task) }
                task.run()
            }, delayMillis, TimeUnit.MILLISECONDS)
        }
    }

    override fun cancel(task: Runnable) {
        synchronized(pending) { pending.remove(task) }?.cancel(false)
    }
}

/** The SDK's schedulers: the main thread, one disk thread, one network thread. */
internal object SchedulerProvider {
    private val main by lazy { HandlerScheduler(Handler(Looper.getMainLooper())) }
    private val disk by lazy { ExecutorScheduler(Executors.newSingleThreadScheduledExecutor()) }
    private val network by lazy { ExecutorScheduler(Executors.newSingleThreadScheduledExecutor()) }

    fun main(): Scheduler = main
    fun diskIO(): Scheduler = disk
    fun networkIO(): Scheduler = network
}
