/*
 * Implements Scheduler by running work on its own HandlerThread, so every post, delayed post and
 * cancel goes through one Handler bound to that thread's message queue.
 */
package com.garsavex.sdk.internal

import android.os.Handler
import android.os.HandlerThread

/**
 * Responsible for scheduling tasks on a handler thread.
 */
internal class BackgroundHandlerThread(name: String) : HandlerThread(name), Scheduler {
    private val handler: Handler

    init {
        // The thread has to be started before the Handler is built, because its looper only exists
        // once it runs.
        start()
        handler = Handler(looper)
    }

    override fun postDelayed(milliseconds: Long, runnable: Runnable) {
        handler.postDelayed(runnable, milliseconds)
    }

    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    override fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
