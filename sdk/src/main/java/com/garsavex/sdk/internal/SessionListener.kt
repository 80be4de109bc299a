package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * The VerificationSubmitter (the graph's SessionListener): posts one Aadhaar input to
 * /api/v2/verifications/{id}/inputs. The first failed reason of the answer gives the outcome, none
 * gives Outcome.Nothing; a request that gets no answer gives Outcome.Unspecified.
 */
internal class SessionListener @Inject constructor(
    private val api: VerificationApi,
    private val mapper: VerificationRequestMapper,
) : VerificationSubmitter {

    override suspend fun submit(verificationId: String, input: UserInput): Outcome =
        when (val result = api.submitInputs(verificationId, mapper.createRequest(input))) {
            is ApiResult.SuccessResult -> mapper.mapErrors(result.body).firstOrNull() ?: Outcome.Nothing
            else -> Outcome.Unspecified
        }
}
