package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class PollingBackoff @Inject constructor(
    private val api: VerificationApi,
    private val userRepository: Labeled,
) : WaitingRoomRepository {

    /**
     * Holds the first queue number seen after a reset; it is 0 until then.
     */
    private var attempts = 0
    private var delayMillis = 1000L

    override fun getWaitTime() = delayMillis

    override fun getQueuePosition() = attempts

    override fun reset() {
        attempts = 0
        delayMillis = 1000L
    }

    /**
     * - Fetches the waiting room state for the [userRepository] session.
     * - When initial [WaitingRoomInfo.Queued] is emitted, the queue number is saved to [attempts].
     * - Sets the [delayMillis] to value provided by the API response.
     * - Maps the API response to UI [WaitingRoomInfo].
     * - Emits UI [WaitingRoomInfo] wrapped in a [Result].
     */
    override suspend fun fetchState() = when (val response = api.getWaitingRooms(WaitingRoomsRequest(userRepository.label))) {
        is ApiResult.SuccessResult -> Result.success(
            response.body.let {
                // attempts is set only while it is still 0, so later polls never overwrite the
                // first queue number until reset().
                QueueStateMapper.mapToPlaybackState(it).also { state ->
                    if (state is WaitingRoomInfo.Queued && attempts == 0) attempts = state.queueNumber
                    // pollingFrequency is in seconds, e.g. 5 becomes 5000 ms; every successful
                    // poll overwrites the delay, queued or not.
                    delayMillis = TimeUnit.SECONDS.toMillis(it.pollingFrequency)
                }
            }
        )
        is ApiResult.ErrorResult -> Result.failure(ApiException(response))
        is ApiResult.FatalResult -> Result.failure(ApiException(response))
        is ApiResult.ExceptionResult -> Result.failure(ApiException(response))
    }

    companion object
}
