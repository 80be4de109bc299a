/*
 * Clock abstraction: implementers supply now(), and tick turns it into a repeating flow of
 * timestamps.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal interface Ticker {

    fun tick(delayMs: Long): Flow<Long> {
        return flow {
            // This check runs when the flow is collected, not when tick is called.
            require(delayMs >= 1) { "Cannot tick with an interval smaller than 1ms" }
            while (coroutineContext.isActive) {
                // The first value is emitted at once. Each wait starts only after the collector
                // returns, so a slow collector widens the gap.
                emit(now())
                delay(delayMs)
            }
        }
    }

    fun now(): Long

    fun elapsedSince(start: Long): Long = now() - start
}
