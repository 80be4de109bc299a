/*
 * Request body pairing metadata, whose context string names the input, with a payload of one of
 * three shapes; AadhaarInputRequestJsonAdapter picks the payload shape from that context.
 */
package com.garsavex.sdk.internal

internal data class AadhaarInputRequest(val metadata: Metadata, val payload: Payload) {
    enum class DocumentInputContext { DOCUMENT_NUMBER, CONSENT, OTP }

    data class Metadata(val context: String)

    sealed class Payload {
        data class DocumentNumber(val documentNumber: String) : Payload()
        data class Otp(val type: String, val otp: String) : Payload()
        data class Consent(val type: String, val approved: Boolean) : Payload()
    }
}
