package com.garsavex.sdk.internal

import java.security.MessageDigest

/**
 * The access key of a chip: the MRZ key (document number, birth and expiry dates) or the card
 * access number printed on the document.
 */
internal sealed class NfcPassword {
    /** The password π of PACE (ICAO 9303-11 §9.7.3): SHA-1 of the MRZ information, or the CAN. */
    abstract val bytes: ByteArray
}

/**
 * Dates as yyMMdd.
 */
internal data class MrzKey(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String,
) : NfcPassword() {

    /** Document number (padded to 9 with '<'), birth date and expiry date, each with its check digit. */
    val mrzInformation: String
        get() {
            val number = documentNumber.padEnd(9, '<')
            return number + computeCheckDigit(number) +
                dateOfBirth + computeCheckDigit(dateOfBirth) +
                dateOfExpiry + computeCheckDigit(dateOfExpiry)
        }

    override val bytes: ByteArray
        get() = MessageDigest.getInstance("SHA-1").digest(mrzInformation.toByteArray(Charsets.US_ASCII))
}

internal data class CanPassword(val can: String) : NfcPassword() {
    override val bytes: ByteArray
        get() = can.toByteArray(Charsets.US_ASCII)
}
