package com.garsavex.sdk.internal

/**
 * Adds start and stop to whatever Lifecycle requires of implementers.
 */
internal interface StepListener : Lifecycle {
    fun start()
    fun stop()
}
