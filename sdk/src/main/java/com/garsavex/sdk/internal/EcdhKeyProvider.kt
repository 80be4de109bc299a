/*
 * Supplies ECDH key-pair generators, key factories and key agreements from one Bouncy Castle
 * provider. The provider is created lazily on first use and shared by all three methods. Because
 * it is passed directly to getInstance, it need not be registered globally.
 */
package com.garsavex.sdk.internal

import java.security.KeyFactory
import java.security.KeyPairGenerator

import javax.crypto.KeyAgreement

import org.bouncycastle.jce.provider.BouncyCastleProvider

class EcdhKeyProvider : CryptoProvider {
    private val _securityProvider: Lazy<BouncyCastleProvider> = lazy(BouncyCastleProviderFactory)
    private val securityProvider: BouncyCastleProvider by _securityProvider
    override fun createKeyPairGenerator(): KeyPairGenerator =
        KeyPairGenerator.getInstance("ECDH", securityProvider)

    override fun createKeyFactory(): KeyFactory =
        KeyFactory.getInstance("ECDH", securityProvider)

    override fun createKeyAgreement(): KeyAgreement =
        KeyAgreement.getInstance("ECDH", securityProvider)
}
