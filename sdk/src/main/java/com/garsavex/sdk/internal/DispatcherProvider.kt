/*
 * Declares the main and network schedulers; the nested default fetches each from SchedulerProvider
 * anew on every read.
 */
package com.garsavex.sdk.internal

internal abstract class DispatcherProvider {

    internal class DefaultDispatcherProvider : DispatcherProvider() {
        override val main get() =  SchedulerProvider.main()
        override val networkIO get() = SchedulerProvider.networkIO()
    }

    abstract val main: Scheduler
    abstract val networkIO: Scheduler
}
