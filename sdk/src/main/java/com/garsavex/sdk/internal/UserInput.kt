/*
 * Closed set of three user inputs: a document number, an otp string, or a consent flag.
 */
package com.garsavex.sdk.internal

sealed class UserInput {
    data class DocumentNumber(val documentNumber: String) : UserInput()
    data class Otp(val otp: String) : UserInput()
    data class Consent(val approved: Boolean) : UserInput()
}
