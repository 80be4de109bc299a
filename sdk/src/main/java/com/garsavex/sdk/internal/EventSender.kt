/*
 * Posts analytics events on the network dispatcher and reports the outcome through EventCallback.
 * A 5xx error response is retried after the next delay in the list, unless the response carries
 * the no-retry header. onSuccess follows a successful post, and onError follows an error response
 * that will not be retried. onFailure follows an exception or fatal result, while any other result
 * type ends without a callback.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class EventSender @Inject constructor(
    private val api: VerificationApi,
    private val networkDispatcher: CoroutineDispatcher
) {

    suspend fun sendEvent(
        event: EventWithExperiments,
        callback: EventCallback,
    ) {
        logger.info("sendEvent() called for event: \"${event.eventName}\"")
        // Starts with the full delay list, which allows up to three retries.
        sendWithRetries(event, retryDelaysMs, callback)
    }

    private suspend fun sendWithRetries(
        event: EventWithExperiments,
        retries: List<Long>,
        callback: EventCallback
    ): Unit = withContext(networkDispatcher) {
        val result = api.postEvents(event)
        when (result) {
            is ApiResult.SuccessResult -> {
                logger.debug("Successfully sent event: \"${event.eventName}\"")
                callback.onSuccess(event)
            }
            is ApiResult.ErrorResult -> {
                val errorCode = result.code()
                logger.info("Request failed for event: \"${event.eventName}\", code: $errorCode")
                // Each retry passes on the list without its first delay. Four 503 responses in a
                // row wait 3000, 5000 and 8000 ms, then end in onError(503). A 4xx response calls
                // onError at once.
                if (errorCode >= 500 && canRetry(errorResult = result, retries = retries)) {
                    // Keep the device awake while waiting for the retry; released once the retry returns
                    val wakeLock = WakeLock.acquire()
                    try {
                        logger.debug("Delaying event \"${event.eventName}\" retry by ${retries.first()}ms")
                        delay(retries.first())
                        logger.info("Retrying event: \"${event.eventName}\"")
                        sendWithRetries(event, retries.subList(1, retries.size), callback)
                    } finally {
                        wakeLock.release()
                    }
                } else {
                    callback.onError(event, errorCode)
                }
            }
            is ApiResult.ExceptionResult -> {
                logAndNotifyFailure(event, callback, result.cause())
            }
            is ApiResult.FatalResult -> {
                logAndNotifyFailure(event, callback, result.cause())
            }
            else -> {
                Unit
            }
        }
    }

    // Retry only while delays remain and the server has not opted out via the header
    private fun canRetry(errorResult: ApiResult.ErrorResult<*>, retries: List<Long>): Boolean {
        // The header blocks a retry if it is present with any value.
        return retries.isNotEmpty() &&
            errorResult.headers().values("X-Garsavex-No-Retry-Event").isEmpty()
    }

    private fun logAndNotifyFailure(event: EventWithExperiments, callback: EventCallback, cause: Throwable) {
        logger.error("Failed to send event: \"${event.eventName}\"", cause)
        callback.onFailure(event)
    }

    interface EventCallback {
        fun onError(event: EventWithExperiments, errorCode: Int)
        fun onSuccess(event: EventWithExperiments)
        fun onFailure(event: EventWithExperiments)
    }

    companion object {
        private val logger = Logger.create(EventSender::class.java)
        private val retryDelaysMs = listOf(3000L, 5000L, 8000L)
    }
}
