package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.Flow

internal interface FrameSource {

    /**
     * This call suspends, and frames arrive only when the returned Flow is collected.
     */
    suspend fun getFramesFrom(startTime: Long): Flow<FrameData>

    /**
     * Notifies when the first frame is detected.
     * */
    suspend fun awaitFrames()

    /** Stops the running source. */
    fun stop()

    val frameList: List<Frame>

    /**
     * Returns if the frame source is running.
     */
    fun isRunning(): Boolean
}
