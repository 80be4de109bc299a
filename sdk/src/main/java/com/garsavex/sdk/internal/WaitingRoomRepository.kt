/*
 * Contract pairing a suspending state fetch with synchronous queue, wait-time and reset calls.
 */
package com.garsavex.sdk.internal

internal interface WaitingRoomRepository {

    suspend fun fetchState(): Result<WaitingRoomInfo>

    fun getQueuePosition(): Int

    fun getWaitTime(): Long

    fun reset()
}
