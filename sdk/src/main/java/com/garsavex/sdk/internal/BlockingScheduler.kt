/*
 * Runs each task at once on the calling thread, sleeping first for delays; nothing is queued.
 */
package com.garsavex.sdk.internal

class BlockingScheduler : Scheduler {

    override fun postDelayed(delayMillis: Long, runnable: Runnable) {
        Thread.sleep(delayMillis)
        runnable.run()
    }

    override fun post(runnable: Runnable) {
        runnable.run()
    }

    override fun cancel(runnable: Runnable) {}
}
