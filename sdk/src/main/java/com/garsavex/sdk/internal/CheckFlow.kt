package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Asks the server which flows (extra authentication groups) the verification has, through FlowRequester, which keeps
 * the registry of a two-factor group (the Aadhaar screens send their inputs under it).
 */
internal class CheckFlow @Inject constructor(
    private val flowRequester: FlowRequester,
) {
    class Params(val sessionId: String)

    /** No two-factor group (none, or one FlowRequester doesn't know; a failed request, which it logs) is a failure. */
    suspend fun execute(params: Params): CheckFlowResult =
        when (val method = flowRequester.requestFlow(FlowRequester.FlowRequestArgs(params.sessionId))) {
            is AuthMethod.TwoFactorAuth -> CheckFlowResult.Success(method)
            else -> CheckFlowResult.Failure
        }
}

internal sealed class CheckFlowResult {
    class Success(val method: AuthMethod.TwoFactorAuth) : CheckFlowResult()

    object NetworkError : CheckFlowResult()

    object Failure : CheckFlowResult()
}
