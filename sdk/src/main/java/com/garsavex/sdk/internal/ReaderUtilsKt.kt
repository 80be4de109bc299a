/*
 * Maps an NfcPassword to a one-byte code: 1 for MrzKey and 2 for CanPassword.
 */
package com.garsavex.sdk.internal

internal val log = Logger.create(PaceProtocol::class.java.simpleName)

internal fun NfcPassword.toCode(): Byte {
    return toCardTypeCode()
}

private fun NfcPassword.toCardTypeCode() = when (this) {
    is MrzKey -> 1
    is CanPassword -> 2
}.toByte()
