package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Waits for the decision on the session's submitted verification.
 */
internal interface DecisionPoller {
    /** Returns the session response once its first verification is decided or asks for resubmission. */
    suspend fun awaitDecision(): BrowserEvent
}

/**
 * Polls GET /api/v2/sessions, first after the configuration's waitingDecision.stepDelayMs and then every checkDelayMs,
 * until the first verification is reviewed, abandoned or expired, or asks for resubmission. Failed polls are logged
 * and polled again.
 */
internal class DecisionPollerImpl @Inject constructor(
    private val api: VerificationApi,
    private val errorReporter: ErrorReporter,
    private val verificationState: VerificationState,
) : DecisionPoller {

    override suspend fun awaitDecision(): BrowserEvent {
        val timing = verificationState.configuration?.waitingDecision
        delay(timing?.stepDelayMs ?: DEFAULT_DELAY_MS)
        while (true) {
            when (val result = api.getSessionV2()) {
                is ApiResult.SuccessResult -> {
                    val status = result.value.sessions?.firstOrNull()?.status
                    if (status in reviewedStatuses || status in abandonedStatuses || status == VerificationStatus.resubmission_requested) {
                        return result.value
                    }
                }
                is ApiResult.ErrorResult -> errorReporter.logWarning(ApiException(result), "decision poll", ErrorCategory.NETWORK)
                is ApiResult.ExceptionResult -> errorReporter.logWarning(result.exception, "decision poll", ErrorCategory.NETWORK)
                is ApiResult.FatalResult -> errorReporter.logWarning(result.exception, "decision poll", ErrorCategory.NETWORK)
            }
            delay(timing?.checkDelayMs ?: DEFAULT_DELAY_MS)
        }
    }

    private companion object {
        const val DEFAULT_DELAY_MS = 2000L
    }
}
