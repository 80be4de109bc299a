/*
 * Converts between Aadhaar input API types and app-side values. mapErrors turns a response's
 * failure details into Outcome values, and createRequest builds an AadhaarInputRequest from a
 * UserInput using the registry held in the injected VerificationState.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.AadhaarInputResponse.FailedReasonCode
import javax.inject.Inject

internal class VerificationRequestMapper @Inject constructor(
    private val verificationState: VerificationState
) {

    /**
     * A null failedReasonDetails gives an empty list. Otherwise each detail maps, in order, to one
     * Outcome chosen by its code, with a null description replaced by an empty string.
     */
    fun mapErrors(from: AadhaarInputResponse): List<Outcome> = from.failedReasonDetails?.map {
        val description = it.description ?: ""
        when (it.name) {
            FailedReasonCode.OTP_TIMED_OUT -> Outcome.Timeout(description)
            FailedReasonCode.INVALID_AADHAAR -> Outcome.Warning(description)
            FailedReasonCode.INVALID_PHONE_NUMBER -> Outcome.Failure(description)
            FailedReasonCode.INVALID_OTP -> Outcome.Rejection(description)
            FailedReasonCode.UPSTREAM_ERROR -> Outcome.Cancellation(description)
        }
    } ?: emptyList()

    fun createRequest(from: UserInput): AadhaarInputRequest {
        // The registry must be set in the shared state before this is called, or an
        // IllegalArgumentException is thrown.
        val registry = verificationState.registry
            ?: throw IllegalArgumentException("Registry property cannot be null at this point!")

        return AadhaarInputRequest(
            metadata = from.toFieldType(),
            payload = from.toFieldValue(registry.registryType)
        )
    }

    private fun UserInput.toFieldType(): AadhaarInputRequest.Metadata {
        val value = when (this) {
            is UserInput.DocumentNumber -> "document_number"
            is UserInput.Otp -> "otp"
            is UserInput.Consent -> "consent"
        }

        return AadhaarInputRequest.Metadata(value)
    }

    /**
     * Only the Otp and Consent payloads carry the registry name; DocumentNumber sends the number
     * alone.
     */
    private fun UserInput.toFieldValue(registryType: CountryRegistry): AadhaarInputRequest.Payload {
        return when (this) {
            is UserInput.DocumentNumber -> AadhaarInputRequest.Payload.DocumentNumber(documentNumber)
            is UserInput.Otp -> AadhaarInputRequest.Payload.Otp(registryType.registryName, otp)
            is UserInput.Consent -> AadhaarInputRequest.Payload.Consent(registryType.registryName, approved)
        }
    }
}
