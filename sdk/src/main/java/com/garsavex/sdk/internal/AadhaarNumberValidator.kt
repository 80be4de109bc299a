/*
 * Checks a string in a fixed order: length 12, ASCII digits only, first digit 2–9, then
 * VerhoeffChecksum over all twelve digits. It returns the first check that fails, so "12345"
 * reports ERROR_LENGTH and nothing else.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

class AadhaarNumberValidator @Inject constructor() {

    fun validate(input: String): AadhaarValidationResult {
        if (input.length != 12) return AadhaarValidationResult.ERROR_LENGTH
        if (!input.matches("^[0-9]*$".toRegex())) return AadhaarValidationResult.ERROR_ONLY_NUMBERS
        // Example: "123456789012" passes the length and digit checks but stops here, because it
        // starts with 1.
        if (!input.matches("^[2-9].*$".toRegex())) return AadhaarValidationResult.ERROR_FIRST_NUMBER

        val intArray = input.map { it.digitToInt() }.toIntArray()
        // The number is accepted only when computeCheckDigit over the full array, including the
        // last digit, returns 0.
        return if (VerhoeffChecksum().computeCheckDigit(intArray) == 0)
            AadhaarValidationResult.VALID_AADHAAR_NUMBER else AadhaarValidationResult.ERROR_INVALID_AADHAAR_NUMBER
    }

    enum class AadhaarValidationResult {
        ERROR_LENGTH,
        ERROR_ONLY_NUMBERS,
        ERROR_FIRST_NUMBER,
        ERROR_INVALID_AADHAAR_NUMBER,
        VALID_AADHAAR_NUMBER
    }
}
