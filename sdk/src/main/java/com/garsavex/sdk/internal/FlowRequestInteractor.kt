/*
 * Requests the session's verification flows and turns the response into an AuthMethod. Exceptions,
 * error codes, fatal results, unknown group names and unknown registry types are each logged under
 * NETWORK and fall back to PasscodeAuth. A successful response with no groups means NoAuth. Only
 * the first group is examined. A two-factor group with a known registry stores that registry in
 * the shared VerificationState before returning TwoFactorAuth.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class FlowRequestInteractor @Inject constructor(
    private val apiService: VerificationApi,
    private val errorReporter: ErrorReporter,
    private val verificationState: VerificationState,
) : FlowRequester {

    override suspend fun requestFlow(args: FlowRequester.FlowRequestArgs): AuthMethod {
        // Every ApiResult branch returns, so all four outcomes end with an AuthMethod rather than
        // an exception.
        when (val response = apiService.getVerificationFlows(args.sessionId)) {
            is ApiResult.ExceptionResult -> {
                errorReporter.logError(response.exception, "/flows request failure", ErrorCategory.NETWORK)
                return AuthMethod.PasscodeAuth
            }
            is ApiResult.ErrorResult -> {
                errorReporter.logError(
                    Throwable("Response failed with code ${response.code}, reason ${response.reason}"),
                    "/flows request failure",
                    ErrorCategory.NETWORK,
                )
                return AuthMethod.PasscodeAuth
            }
            is ApiResult.SuccessResult<FlowResponse> -> {
                val flows = response.body.groups
                // An empty group list is treated as "no authentication needed" and is not logged
                // as an error.
                if (flows.isEmpty()) {
                    return AuthMethod.NoAuth
                }

                // Any groups after the first are ignored.
                val firstFlow = flows.first()
                return when (GroupType.fromName(firstFlow.name)) {
                    GroupType.TWO_FACTOR_AUTH -> handleRegistry(firstFlow.metadata)
                    GroupType.UNKNOWN -> {
                        errorReporter.logError(
                            Throwable("Unsupported group name: ${firstFlow.name}!"),
                            "/flows request failure",
                            ErrorCategory.NETWORK,
                        )
                        AuthMethod.PasscodeAuth
                    }
                }
            }
            is ApiResult.FatalResult -> {
                errorReporter.logError(response.exception, "/flows request failure", ErrorCategory.NETWORK)
                return AuthMethod.PasscodeAuth
            }
        }
    }

    private fun handleRegistry(registry: FlowResponse.Metadata): AuthMethod {
        return when (val type = CountryRegistry.fromRegistryName(registry.type)) {
            CountryRegistry.UNKNOWN -> {
                errorReporter.logError(
                    Throwable("Unsupported registry type: ${registry.type}!"),
                    "/flows request failure",
                    ErrorCategory.NETWORK,
                )
                AuthMethod.PasscodeAuth
            }
            else -> {
                // Side effect: the registry and its mandatory flag are saved to VerificationState,
                // so later steps can read them.
                verificationState.registry = Registry(type, registry.mandatory)
                AuthMethod.TwoFactorAuth(type)
            }
        }
    }
}
