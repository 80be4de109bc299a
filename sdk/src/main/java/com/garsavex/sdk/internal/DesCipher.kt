/*
 * Wraps a DES cipher in CBC mode with no padding behind BlockCipher. It is initialized once at
 * construction with the given mode, key and initialization vector.
 */
package com.garsavex.sdk.internal

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Thin wrapper for [Cipher] that implements [BlockCipher] interface
 *
 */
internal class DesCipher(cipherMode: CipherFactory.CipherMode, key: ByteArray, initializationVector: ByteArray) : BlockCipher {
    private val cipher = Cipher.getInstance("DES/CBC/NoPadding")

    init {
        cipher.apply {
            init(
                cipherMode.cipherModeValue(),
                SecretKeySpec(key, "DES"),
                IvParameterSpec(initializationVector)
            )
        }
    }

    /**
     * The length must be a multiple of the 8-byte DES block because no padding is applied.
     */
    override fun doFinal(bytes: ByteArray, off: Int, length: Int): ByteArray {
        return cipher.doFinal(bytes, off, length)
    }
}
