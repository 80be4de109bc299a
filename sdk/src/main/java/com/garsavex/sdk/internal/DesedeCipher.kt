/*
 * Wraps a Triple DES cipher in CBC mode without padding behind BlockCipher, with key and IV fixed
 * at construction.
 */
package com.garsavex.sdk.internal

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class DesedeCipher(
    cipherMode: CipherFactory.CipherMode,
    key: ByteArray,
    initializationVector: ByteArray
) : BlockCipher {
    /**
     * NoPadding means doFinal throws unless its input length is a multiple of the 8-byte block.
     */
    private val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        .apply {
            init(
                cipherMode.cipherModeValue(),
                SecretKeySpec(key, "DESede"),
                IvParameterSpec(initializationVector)
            )
        }

    override fun doFinal(bytes: ByteArray, off: Int, length: Int) = cipher.doFinal(bytes, off, length)
}
