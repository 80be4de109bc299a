/*
 * Submits user input for one verification, suspending until it yields an Outcome.
 */
package com.garsavex.sdk.internal

interface VerificationSubmitter
{
    suspend fun submit(verificationId: String, input: UserInput): Outcome
}
