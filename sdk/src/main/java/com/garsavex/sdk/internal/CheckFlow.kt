package com.garsavex.sdk.internal

import javax.inject.Inject

/** Asks the server which flows (extra authentication groups) the verification has. */
internal class CheckFlow @Inject constructor(
    private val apiService: VerificationApi,
) {
    class Params(val sessionId: String)

    suspend fun execute(params: Params): CheckFlowResult =
        when (val response = apiService.getVerificationFlows(params.sessionId)) {
            is ApiResult.SuccessResult -> CheckFlowResult.Success(response.value)
            is ApiResult.ExceptionResult -> CheckFlowResult.NetworkError
            else -> CheckFlowResult.Failure
        }
}

internal sealed class CheckFlowResult {
    class Success(val flows: FlowResponse) : CheckFlowResult()

    object NetworkError : CheckFlowResult()

    object Failure : CheckFlowResult()
}
