package com.garsavex.sdk.internal

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

internal interface CardFileReader {
    /**
     * Reads data from a file on the NFC chip.
     *
     * @param fileIdMsb The most significant byte of the file identifier.
     * @param fileIdLsb The least significant byte of the file identifier.
     * @return [ByteArray] if the file is successfully read, otherwise `null`.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Callers must handle both a null result and the declared IO and cryptography exceptions.
     * chunkSize has no default and must always be given.
     */
    fun readFile(
        chip: CardChannel,
        fileIdMsb: Byte,
        fileIdLsb: Byte,
        fileName: String? = null,
        chunkSize: Int,
        probeTlvLen: Boolean = false,
    ): ByteArray?
}
