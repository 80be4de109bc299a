package com.garsavex.sdk.internal

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.NoSuchPaddingException

internal object CipherProvider : CipherFactory {
    /**
     * One SecureRandom is created once and reused for every randomBytes call.
     */
    private val secureRandom = SecureRandom()

    @Throws(NoSuchAlgorithmException::class)
    override fun createCbcMac(): Digester = CbcMac()

    @Throws(NoSuchAlgorithmException::class)
    override fun createCmac(): Digester = Sha1Digester()

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    override fun createEcbCipher(
        ciphermode: CipherFactory.CipherMode,
        key: ByteArray,
        initializationVector: ByteArray
    ): BlockCipher = DesCipher(
        cipherMode = ciphermode,
        key = key,
        initializationVector = initializationVector
    )

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    override fun createCtrCipher(
        cipherMode: CipherFactory.CipherMode,
        key: ByteArray,
        initializationVector: ByteArray
    ): BlockCipher = DesedeCipher(
        cipherMode = cipherMode,
        key = key,
        initializationVector = initializationVector
    )

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * This is the only factory that takes a null initializationVector; the value is passed
     * unchanged to AesCipher.
     */
    override fun createCbcCipher(
        cipherMode: CipherFactory.CipherMode,
        key: ByteArray,
        initializationVector: ByteArray?
    ): BlockCipher = AesCipher(
        cipherMode = cipherMode,
        key = key,
        initializationVector = initializationVector
    )

    /**
     * Returns count fresh random bytes, for example 8 bytes for count 8. A count of 0 gives an
     * empty array, and a negative count throws NegativeArraySizeException.
     */
    override fun randomBytes(count: Int): ByteArray = ByteArray(count).apply(secureRandom::nextBytes)
}
