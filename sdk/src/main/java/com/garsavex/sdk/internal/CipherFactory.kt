package com.garsavex.sdk.internal

/**
 * The ciphers, digests and randomness the chip protocols use.
 */
internal interface CipherFactory {

    enum class CipherMode { ENCRYPT, DECRYPT }

    /** Single DES, CBC, 8-byte key. */
    fun desCipher(mode: CipherMode, key: ByteArray, ivBuffer: ByteArray): BlockCipher

    /** Two-key triple DES, CBC, 24-byte key K1‖K2‖K1. */
    fun des3Cipher(mode: CipherMode, key: ByteArray, ivBuffer: ByteArray): BlockCipher

    /** AES, CBC with an IV, ECB without one. */
    fun aesCipher(mode: CipherMode, key: ByteArray, ivBuffer: ByteArray?): BlockCipher

    /** SHA-1 digest of the key derivation function. */
    fun shortKeyCipher(): Digester

    /** SHA-256 digest of the key derivation function. */
    fun longKeyCipher(): Digester

    fun randomBytes(count: Int): ByteArray
}
