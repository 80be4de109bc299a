package com.garsavex.sdk.internal

/**
 * Sends one Aadhaar input (number, consent or one-time code) of a verification and gives its outcome.
 */
internal interface AadhaarInputSender {
    suspend fun send(args: AadhaarInputRequest): Outcome

    data class AadhaarInputRequest(val verificationSessionId: String, val userInput: UserInput)
}
