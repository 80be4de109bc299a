package com.garsavex.sdk.internal

class WaitingRoomInfoFetcher(private val repo: WaitingRoomRepository) {
    /**
     * Passes the repository result through unchanged, with no mapping or retry here.
     */
    suspend fun load(): Result<QueueState2> = repo.fetchQueueState()
}
