/*
 * Screens of the flow. toString returns the display name, which matches the constant name except
 * for PoaDocumentSelect and AadhaarOtpInput, whose strings use "PoA" and "OTP".
 */
package com.garsavex.sdk.internal

enum class FlowScreen(private val displayName: String) {
    SessionStart("SessionStart"),
    WaitingRoom("WaitingRoom"),
    Intro("Intro"),
    CountrySelect("CountrySelect"),
    DocumentSelect("DocumentSelect"),
    PoaDocumentSelect("PoADocumentSelect"),
    Flow("Flow"),
    AadhaarConsent("AadhaarConsent"),
    AadhaarNumberInput("AadhaarNumberInput"),
    AadhaarOtpInput("AadhaarOTPInput"),
    PassportSignatureContext("PassportSignatureContext"),
    Upload("Upload"),
    Finished("Finished"),
    Resubmission("Resubmission"),
    Error("Error")
    ;

    override fun toString(): String = displayName
}
