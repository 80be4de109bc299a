package com.garsavex.sdk.internal

/** What a step's listener is beyond its start and stop; nothing more is asked of it. */
internal interface Lifecycle

/**
 * Adds start and stop to whatever Lifecycle requires of implementers.
 */
internal interface StepListener : Lifecycle {
    fun start()
    fun stop()
}
