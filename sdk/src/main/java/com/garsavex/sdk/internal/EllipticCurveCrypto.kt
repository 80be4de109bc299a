/*
 * Declares the elliptic-curve operations needed for PACE, using Bouncy Castle parameter and point
 * types. PaceProtocol calls them in a fixed order. First it generates an ephemeral key pair on the
 * mapped domain parameters. It then decodes the chip's public key and computes the shared secret.
 * Last, it makes two authentication tokens, one over each side's public key, with the same MAC
 * key.
 */
package com.garsavex.sdk.internal

import java.io.IOException
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import org.bouncycastle.jce.spec.ECParameterSpec
import org.bouncycastle.math.ec.ECPoint

internal interface EllipticCurveCrypto {

    val order: BigInteger

    fun createParametersFromGenerator(generator: ECPoint): ECParameterSpec

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    fun generateEphemeralKeyPair(domainParameters: ECParameterSpec): KeyPair
    fun mapToPoint(t: BigInteger): ECPoint

    /**
     * keyPair is the caller's own ephemeral pair. The returned pair stands for the chip's side,
     * and PaceProtocol compares its public key with ours.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun decodePublicKey(publicKey: ByteArray, keyPair: KeyPair): KeyPair

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun computeSharedSecret(keyPair: KeyPair, decodedPublicKey: KeyPair): ByteArray

    /**
     * Called once with the chip's decoded pair to make the token that is sent, and once with our
     * own pair to make the token the chip must return.
     */
    @Throws(IOException::class)
    fun generateAuthToken(decodedPublicKey: KeyPair, macKey: ByteArray): ByteArray

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    fun generateKeyPair(): KeyPair
    fun createDomainParameters(
        mappingKeyPair: KeyPair,
        passportPublicKey: ByteArray,
        nonce: ByteArray
    ): ECParameterSpec
}
