package com.garsavex.sdk.internal

import java.util.concurrent.Executor

/**
 * Runs tasks on one thread (the UI's, a disk or computation thread), at once or after a delay.
 */
interface Scheduler : Executor {
    fun post(runnable: Runnable)

    fun postDelayed(milliseconds: Long, runnable: Runnable)

    /** Drops the runnable's pending posts. */
    fun cancel(runnable: Runnable)

    override fun execute(command: Runnable) = post(command)

    fun removeCallbacks(runnable: Runnable) = cancel(runnable)
}
