package com.garsavex.sdk.internal

import javax.inject.Inject

internal class AadhaarDataSource @Inject constructor(
    private val aadhaarRepository: VerificationSubmitter,
) : AadhaarInputSender {

    /**
     * Passes the Aadhaar number first and the verification id second to the submitter.
     */
    override suspend fun fetchAadhaarData(args: AadhaarInputSender.AadhaarInputRequest): Outcome =
        aadhaarRepository.submit(args.aadhaarNumber(), args.verificationId())
}
