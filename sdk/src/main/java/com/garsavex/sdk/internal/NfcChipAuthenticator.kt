/*
 * Declares the contract for authenticating an NFC chip over a CardChannel with an NfcPassword and
 * getting a CardChannel back, along with enums for PACE key kinds and cipher block sizes.
 */
package com.garsavex.sdk.internal

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

internal interface NfcChipAuthenticator {

    @Suppress("unused", "EnumEntryName")
    enum class PaceKeyType(val rawValue: Byte) {
        ENC(1),
        MAC(2),
        PACE(3)
    }

    /**
     * A 20-byte input spans three DES3 blocks (24 bytes) but only two AES blocks (32 bytes).
     */
    enum class CipherBlockSize(val blockSizeInBytes: Int) {
        DES3(8),
        AES(16)
    }

    @Throws(
        NfcAuthenticationException::class,
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Failure is reported by throwing, either NfcAuthenticationException or an I/O or JCA crypto
     * exception, rather than through the return value.
     */
    fun authenticate(
        chip: CardChannel,
        nfcPassword: NfcPassword
    ): CardChannel
}
