/*
 * Fetches waiting-room state by passing the call through to the repository.
 */
package com.garsavex.sdk.internal

internal class WaitingRoomInfoFetcher(private val repo: WaitingRoomRepository) {
    suspend fun fetch(): Result<WaitingRoomInfo> = repo.fetchState()
}
