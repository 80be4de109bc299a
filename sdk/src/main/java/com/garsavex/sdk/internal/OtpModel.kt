/*
 * Declares a model contract with suspending waits for a ScreenState and an Outcome, Boolean
 * loading and Int progress flows, and start, reset, cancel and error-report calls.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.Flow

internal interface OtpModel {
    suspend fun awaitStatus(): ScreenState
    suspend fun awaitResult(): Outcome
    val loadingFlow: Flow<Boolean>
    val progressFlow: Flow<Int>
    val status: Int
    val attempts: Int
    fun reportError(code: String)
    fun start()
    fun reset()
    fun cancel()
}
