/*
 * Supplies the SDK's crypto primitives as a singleton CipherFactory: two Digester kinds, DES,
 * triple-DES and AES block ciphers built from the caller's mode, key and IV, and random bytes from
 * one shared SecureRandom. Only des3Cipher reshapes its input; the other factories pass their
 * arguments through as given.
 */
package com.garsavex.sdk.internal

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.NoSuchPaddingException

internal object CipherProvider : CipherFactory {
    /**
     * Created once with the object and shared by every randomBytes call.
     */
    private val secureRandom = SecureRandom()

    @Throws(NoSuchAlgorithmException::class)
    override fun longKeyCipher(): Digester = CbcMac()

    @Throws(NoSuchAlgorithmException::class)
    override fun shortKeyCipher(): Digester = Sha1Digester()

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    override fun desCipher(
        mode: CipherFactory.CipherMode,
        key: ByteArray,
        ivBuffer: ByteArray
    ): BlockCipher = DesCipher(
        cipherMode = mode,
        key = key,
        initializationVector = ivBuffer
    )

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Keys of any length other than 16 bytes, such as a 24-byte three-key value, are passed
     * through unchanged.
     */
    override fun des3Cipher(
        mode: CipherFactory.CipherMode,
        key: ByteArray,
        ivBuffer: ByteArray
    ): BlockCipher = DesedeCipher(
        cipherMode = mode,
        // The JCA takes 24-byte DESede keys only: a two-key 16-byte key becomes K1‖K2‖K1.
        key = if (key.size == 16) ByteArrayDecoder.expandTwoKeyTripleDes(key) else key,
        initializationVector = ivBuffer
    )

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * This is the only factory that takes a null ivBuffer; the value is passed
     * unchanged to AesCipher.
     */
    override fun aesCipher(
        mode: CipherFactory.CipherMode,
        key: ByteArray,
        ivBuffer: ByteArray?
    ): BlockCipher = AesCipher(
        cipherMode = mode,
        key = key,
        initializationVector = ivBuffer
    )

    /**
     * Allocates count bytes and fills them in place, so randomBytes(8) gives 8 random bytes, 0
     * gives an empty array, and a negative count throws NegativeArraySizeException.
     */
    override fun randomBytes(count: Int): ByteArray = ByteArray(count).apply(secureRandom::nextBytes)
}
