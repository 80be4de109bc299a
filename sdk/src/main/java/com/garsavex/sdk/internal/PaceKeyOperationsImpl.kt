/*
 * Performs the elliptic-curve steps of a PACE key exchange with a passport chip, on the named
 * curve that paceInfo selects. generateKeyPair makes a local key pair, and the chip's encoded
 * points are decoded against that key's curve parameters. From these it derives an ECDH shared
 * secret, new domain parameters with a changed generator, and ephemeral keys on those parameters.
 * Points and parameters are read from the private key of the KeyPair passed in, so these calls
 * need a key pair made on the curve. keyProvider supplies every JCA generator, agreement and
 * factory used here. generateAuthToken MACs the public key data object, with 3DES or AES depending
 * on the protocol cipher.
 */
package com.garsavex.sdk.internal

import java.math.BigInteger
import java.security.KeyPair

import com.garsavex.sdk.internal.NfcChipAuthenticator.CipherBlockSize as CipherAlgorithm

import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.paddings.ISO7816d4Padding
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.interfaces.ECPrivateKey
import org.bouncycastle.jce.interfaces.ECPublicKey
import org.bouncycastle.jce.spec.ECParameterSpec
import org.bouncycastle.jce.spec.ECPublicKeySpec
import org.bouncycastle.math.ec.ECPoint

internal class PaceKeyOperationsImpl(
    private val paceInfo: PaceInfo,
    private val keyProvider: CryptoProvider,
) : EllipticCurveCrypto {
    /**
     * Derives domain parameters whose generator is nonce * G + H, where H is the point shared
     * with the passport.
     */
    override fun createDomainParameters(
        mappingKeyPair: KeyPair,
        passportPublicKey: ByteArray,
        nonce: ByteArray,
    ): ECParameterSpec {
        // The cast requires a Bouncy Castle EC private key, and the curve comes from this key
        // rather than from paceInfo.
        val privateKey = mappingKeyPair.private as ECPrivateKey
        val domain = privateKey.parameters

        // H is the chip's mapping point times our private scalar, so the chip gets the same point
        // from its own private key and our public point.
        val h = domain.curve.decodePoint(passportPublicKey).multiply(privateKey.d).normalize()
        // BigInteger(1, nonce) reads the nonce as unsigned big-endian, so a nonce of the single
        // byte 0x80 gives 128, not -128.
        val gTilde = domain.g.multiply(BigInteger(1, nonce)).normalize().add(h).normalize()

        // Only the generator changes: the curve, order n and cofactor h are copied from the
        // mapping key's domain.
        return ECParameterSpec(domain.curve, gTilde, domain.n, domain.h)
    }

    override fun generateKeyPair(): KeyPair {
        val parameterSpec = ECNamedCurveTable.getParameterSpec(paceInfo.curveName)
        val keyPairGenerator = keyProvider.createKeyPairGenerator().apply {
            initialize(parameterSpec)
        }
        return keyPairGenerator.generateKeyPair()
    }

    override fun computeSharedSecret(keyPair: KeyPair, decodedPublicKey: KeyPair): ByteArray {
        val privateKey = keyPair.private as ECPrivateKey
        val otherPublicKey = decodedPublicKey.public as ECPublicKey
        // The peer point is rebuilt with our private key's parameters, so the agreement runs on
        // our domain whatever parameters the peer key carried.
        val publicKey = ECPublicKeySpec(otherPublicKey.q.normalize(), privateKey.parameters)

        val keyAgreement = keyProvider.createKeyAgreement().apply {
            init(privateKey)
        }
        keyAgreement.doPhase(keyProvider.createKeyFactory().generatePublic(publicKey), true)
        return keyAgreement.generateSecret()
    }

    override fun decodePublicKey(publicKey: ByteArray, keyPair: KeyPair): KeyPair {
        val privateKey = keyPair.private as ECPrivateKey
        val params = privateKey.parameters
        // The decoded key is paired with our own private key, so computeSharedSecret can take both
        // halves from the one returned KeyPair.
        val keySpec = ECPublicKeySpec(params.curve.decodePoint(publicKey).normalize(), params)
        val decodedPublicKey = keyProvider.createKeyFactory().generatePublic(keySpec)
        return KeyPair(decodedPublicKey, privateKey)
    }

    override fun generateAuthToken(decodedPublicKey: KeyPair, macKey: ByteArray): ByteArray {
        val publicKey = decodedPublicKey.public as ECPublicKey

        // Builds the public key data object from the protocol OID and the encoded point
        val encodedOid = paceInfo.protocol.oid.encodedValueBytes()
        // 0x06 is the ASN.1 OBJECT IDENTIFIER tag for the protocol OID, and 0x86 tags the point.
        val oidTlv = TlvEncoder(0x06, encodedOid)
        // Uncompressed encoding is 0x04 followed by X and Y, which is 65 bytes on a 256-bit curve.
        val encodedPoint = publicKey.q.getEncoded(false)
        val encodedPointTlv = TlvEncoder(0x86, encodedPoint)
        val concatenated = (oidTlv.encode() + encodedPointTlv.encode())
        val toBeMaced = TlvEncoder(0x7f49, concatenated).encode()

        // A MAC is computed via the key Km
        return when (paceInfo.protocol.cipher) {
            // ISO 9797-1 MAC algorithm 3 over DES, with ISO 7816-4 padding (0x80 then zeros). It
            // needs a 16- or 24-byte key and yields one cipher block of 8 bytes.
            CipherAlgorithm.DES3 -> {
                val engine = DESEngine()
                val f = ISO7816d4Padding()
                val macFunction = ISO9797Alg3Mac(engine, f)
                macFunction.init(KeyParameter(macKey))
                macFunction.update(toBeMaced, 0, toBeMaced.size)
                val result = ByteArray(macFunction.macSize)
                macFunction.doFinal(result, 0)
                result
            }

            CipherAlgorithm.AES -> {
                val macFunction = AesMac(macKey)
                macFunction.compute(toBeMaced)
            }
        }
    }

    /**
     * Returns the prime p of the curve's field, the value that mapToPoint requires t to stay
     * below. It is not the group order n.
     */
    override val order: BigInteger
        get() =
            ECNamedCurveTable.getParameterSpec(paceInfo.curveName)
                .curve.field.characteristic

    override fun mapToPoint(t: BigInteger): ECPoint {
        val parameterSpec = ECNamedCurveTable.getParameterSpec(paceInfo.curveName)

        val a = parameterSpec.curve.a.toBigInteger()
        val b = parameterSpec.curve.b.toBigInteger()
        val p = parameterSpec.curve.field.characteristic
        val h = parameterSpec.curve.cofactor

        // Maps t to a point on the curve; only curves with p ≡ 3 mod 4 are supported
        require(p.mod(BigInteger.valueOf(4)) == BigInteger.valueOf(3)) {
            "p ≡ 3 mod 4 is required"
        }
        // Zero and p are rejected because the steps below invert expressions in t, which are zero
        // for those values.
        require(BigInteger.ZERO < t && t < p) {
            "0 < t < p is required"
        }

        // x1 = -t² mod p. For example, with p = 7 and t = 3, t² = 9 ≡ 2, so x1 = 5.
        val x1 = t.modPow(BigInteger.valueOf(2), p).negate().mod(p)
        // modInverse throws ArithmeticException when a ≡ 0 mod p, so the curve coefficient a must
        // be nonzero.
        val aInverse = a.modInverse(p)
        // x1 + x1² mod p. In the example, 5 + 25 = 30 ≡ 2, so the inverse on the next line is 4
        // and factor = 5. If this sum is 0 the inversion throws.
        val x1Sum = x1.add(x1.modPow(BigInteger.valueOf(2), p)).mod(p)
        val factor = BigInteger.ONE.add(x1Sum.modInverse(p)).mod(p)
        // x3 = -b/a · (1 + 1/(x1 + x1²)) mod p, the first candidate x-coordinate.
        val x3 = b.negate().multiply(aInverse).multiply(factor).mod(p)
        // x1·x3 is the second candidate x-coordinate, used when x3 gives no point.
        val x1x3 = x1.multiply(x3).mod(p)
        // x4 is the curve equation's right side at x3: x3³ + a·x3 + b.
        val x4 = x3.modPow(BigInteger.valueOf(3), p).add(a.multiply(x3)).add(b).mod(p)
        val y3 = t.modPow(BigInteger.valueOf(3), p).multiply(x4).mod(p)

        // e = p - 1 - (p+1)/4, where multiplying by 4's inverse gives (p+1)/4 exactly because 4
        // divides p+1. For p = 7, (p+1)/4 = 2 and e = 4.
        val exponent = p.subtract(BigInteger.ONE).subtract(
            p.add(BigInteger.ONE).multiply(BigInteger.valueOf(4).modInverse(p)).mod(p)
        )
        val x4exp = x4.modPow(exponent, p)

        val (x, y) =
            // x4 is a quadratic residue modulo p
            if (x4exp.modPow(BigInteger.valueOf(2), p).multiply(x4).mod(p) == BigInteger.ONE) {
                // x4^(e+1) squares to x4 when x4 is a square, so it is a valid y for x3.
                Pair(x3, x4exp.multiply(x4).mod(p))
            } else {
                // Otherwise the point takes x1·x3 as x and x4exp·y3 as y.
                Pair(x1x3, x4exp.multiply(y3).mod(p))
            }

        // multiply by the cofactor
        val ecPoint: ECPoint = parameterSpec.curve.createPoint(x, y).multiply(h).normalize()

        return ecPoint
    }

    /**
     * Builds domain parameters for a generator found elsewhere, such as a point from mapToPoint,
     * keeping the named curve's n and h.
     */
    override fun createParametersFromGenerator(generator: ECPoint): ECParameterSpec {
        val parameterSpec = ECNamedCurveTable.getParameterSpec(paceInfo.curveName)
        return ECParameterSpec(
            parameterSpec.curve,
            generator,
            parameterSpec.n,
            parameterSpec.h
        )
    }

    override fun generateEphemeralKeyPair(domainParameters: ECParameterSpec): KeyPair {
        val keyPairGenerator =
            keyProvider.createKeyPairGenerator()
        // JCA, so even though this context is elliptic curve, it only takes AlgorithmParameterSpec
        keyPairGenerator.initialize(domainParameters)
        // The new public key is the random private scalar times the new generator, not the curve's
        // standard base point.
        return keyPairGenerator.generateKeyPair()
    }
}
