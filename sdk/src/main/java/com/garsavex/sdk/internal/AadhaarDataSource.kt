package com.garsavex.sdk.internal

import javax.inject.Inject

internal class AadhaarDataSource @Inject constructor(
    private val aadhaarRepository: VerificationSubmitter,
) : AadhaarInputSender {

    /**
     * Passes the verification id first and the input second to the submitter.
     */
    override suspend fun send(args: AadhaarInputSender.AadhaarInputRequest): Outcome =
        aadhaarRepository.submit(args.verificationSessionId, args.userInput)
}
