/*
 * Maps CipherFactory.CipherMode to the integer mode constants that javax.crypto.Cipher.init
 * expects.
 */
package com.garsavex.sdk.internal

import javax.crypto.Cipher

internal fun CipherFactory.CipherMode.cipherModeValue(): Int = cipherModeToInt(this)

/**
 * The when has no else branch, so a new enum value fails compilation until it is mapped here.
 */
private fun cipherModeToInt(cipherMode: CipherFactory.CipherMode): Int = when(cipherMode) {
    CipherFactory.CipherMode.ENCRYPT -> Cipher.ENCRYPT_MODE
    CipherFactory.CipherMode.DECRYPT -> Cipher.DECRYPT_MODE
}
