/*
 * Wraps one AES cipher from javax.crypto, set up once at construction and exposed through
 * BlockCipher.doFinal. An initialization vector selects CBC mode and a null one selects ECB.
 * Neither mode adds padding.
 */
package com.garsavex.sdk.internal

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AesCipher(cipherMode: CipherFactory.CipherMode, key: ByteArray, initializationVector: ByteArray?) :
    BlockCipher {

    private val cipher =
        if (initializationVector != null) {
            Cipher.getInstance("AES/CBC/NoPadding").apply {
                init(cipherMode.cipherModeValue(), SecretKeySpec(key, "AES"), IvParameterSpec(initializationVector))
            }
        } else {
            Cipher.getInstance("AES/ECB/NoPadding").apply {
                init(cipherMode.cipherModeValue(), SecretKeySpec(key, "AES"))
            }
        }

    /**
     * With NoPadding the length must be a multiple of the 16-byte AES block, or the cipher throws.
     */
    override fun doFinal(bytes: ByteArray, off: Int, length: Int): ByteArray {
        return cipher.doFinal(bytes, off, length)
    }
}
