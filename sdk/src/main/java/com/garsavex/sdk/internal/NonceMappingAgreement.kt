/*
 * Performs a nonce-mapping key agreement step. It sends a fresh random nonce through the callback,
 * then mixes it with the decrypted nonce in a cipher-based pseudorandom function. The result is
 * mapped to a curve point, which becomes the generator of new curve parameters.
 */
package com.garsavex.sdk.internal

import java.math.BigInteger
import kotlin.math.ceil
import org.bouncycastle.jce.spec.ECParameterSpec

internal class NonceMappingAgreement(
    private val crypto: CipherFactory,
    private val ecCrypto: EllipticCurveCrypto
) : KeyAgreementStep {
    private val logger = Logger.create(NonceMappingAgreement::class.java.simpleName)

    override fun performKeyAgreement(
        protocol: PaceInfo.PaceProtocol,
        decryptedNonce: ByteArray,
        sendGAMappingData: (ByteArray) -> (ByteArray?)
    ): ECParameterSpec {
        // DES3 is fixed at 128 bits whatever the protocol's key length.
        val l = if (protocol.cipher == NfcChipAuthenticator.CipherBlockSize.DES3) {
            128
        } else {
            protocol.keyLength
        }
        val t = crypto.randomBytes((l / 8))

        logger.info("Sending generated random nonce for nonce mapping")
        // The callback's response is not used.
        sendGAMappingData(t)

        val blockBitsize = protocol.cipher.blockSizeInBytes * 8
        // l is rounded up to whole cipher blocks. For example, a 192-bit key with a 128-bit block
        // gives 256, so the decrypted nonce must then be 32 bytes.
        val lPrime = if (l % blockBitsize == 0) {
            l
        } else {
            (l / blockBitsize + 1) * blockBitsize
        }

        if (lPrime != decryptedNonce.size * 8) {
            throw IllegalArgumentException("l != decryptedNonce.size * 8")
        }

        val h = deriveGenerator(
            decryptedNonce = decryptedNonce,
            randomNonce = t,
            order = ecCrypto.order,
            cipher = protocol.cipher
        )
        val params = ecCrypto.mapToPoint(h)

        return ecCrypto.createParametersFromGenerator(params)
    }

    private fun deriveGenerator(
        decryptedNonce: ByteArray,
        randomNonce: ByteArray,
        order: BigInteger,
        cipher: NfcChipAuthenticator.CipherBlockSize
    ): BigInteger {
        val paceKeyBitsize = decryptedNonce.size * 8
        // Which constant pair is used depends only on whether the decrypted nonce is 128 bits.
        val k1 = if (paceKeyBitsize == 128) EncryptionKeys.firstKey else EncryptionKeys.thirdKey
        val k2 = if (paceKeyBitsize == 128) EncryptionKeys.secondKey else EncryptionKeys.fourthKey

        // n = ceil((order.bitLength() + 64) / paceKeyBitsize)
        val n = ceil((order.bitLength() + 64) / paceKeyBitsize.toDouble()).toInt()

        val zeroIV = ByteArray(cipher.blockSizeInBytes)

        // The first seed encrypts the decrypted nonce under the random nonce and keeps
        // randomNonce.size bytes.
        var s: ByteArray = createCipher(cipher, randomNonce, zeroIV).process(decryptedNonce).take(randomNonce.size).toByteArray()
        val zDigits = mutableListOf<Byte>()

        for (i in 0 until n) {

            val ci = createCipher(cipher, s, zeroIV)
            s = ci.process(k1).take(randomNonce.size).toByteArray()

            // Each round rekeys with the seed, takes the next seed from k1 and appends the full k2
            // output. A 256-bit order with a 128-bit nonce gives n = ceil(320/128) = 3 rounds.
            zDigits.addAll(ci.process(k2).toList())
        }

        return BigInteger(1, zDigits.toByteArray()).mod(order)
    }

    private fun createCipher(algorithm: NfcChipAuthenticator.CipherBlockSize, secret: ByteArray, iv: ByteArray) =
        when (algorithm) {
            NfcChipAuthenticator.CipherBlockSize.DES3 -> crypto.des3Cipher(
                CipherFactory.CipherMode.ENCRYPT,
                secret,
                iv
            )
            NfcChipAuthenticator.CipherBlockSize.AES -> crypto.aesCipher(
                CipherFactory.CipherMode.ENCRYPT,
                secret,
                iv
            )
        }
}
