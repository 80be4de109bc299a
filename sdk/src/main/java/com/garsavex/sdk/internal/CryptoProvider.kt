/*
 * Abstracts creation of the key-pair generator, key factory and key agreement objects; each
 * factory method may throw NoSuchAlgorithmException.
 */
package com.garsavex.sdk.internal

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyAgreement

internal interface CryptoProvider {
    @Throws(NoSuchAlgorithmException::class)
    fun createKeyPairGenerator(): KeyPairGenerator

    @Throws(NoSuchAlgorithmException::class)
    fun createKeyFactory(): KeyFactory

    @Throws(NoSuchAlgorithmException::class)
    fun createKeyAgreement(): KeyAgreement
}
