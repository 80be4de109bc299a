/*
 * Represents an upload as queued, uploading, completed with its response, or failed with a retry
 * flag, and each state carries a default status string. fromResult maps an ApiResult onto the
 * Completed or Failed state.
 */
package com.garsavex.sdk.internal

internal sealed class ProcessingState {
    data class Queued(val status: String = "queued") : ProcessingState()
    data class Uploading(val status: String = "uploading") : ProcessingState()
    data class Completed(val result: UploadResponse, val status: String = "completed") :
        ProcessingState()

    /**
     * Represents failed processing
     *
     * @param canRetry whether the failed step may be retried
     */
    data class Failed(val canRetry: Boolean, val status: String = "failed") :
        ProcessingState()

    companion object {

        /**
         * Only ErrorResult depends on the status code: 503 gives canRetry true and 404 gives
         * false. Exception results are always retryable, and fatal results never are.
         */
        fun fromResult(result: ApiResult<out UploadResponse>): ProcessingState =
            when (result) {
                is ApiResult.SuccessResult -> Completed(result = result.value)
                // Server errors (5xx) are treated as temporary
                is ApiResult.ErrorResult -> Failed(canRetry = result.code >= 500)
                is ApiResult.ExceptionResult -> Failed(canRetry = true)
                is ApiResult.FatalResult -> Failed(canRetry = false)
            }
    }
}
