/*
 * Key helpers for the chip-authentication code. One strips the first two encoded bytes of an
 * object identifier. The other derives a key: it appends a four-byte counter, ending in the key
 * type's rawValue, to the seed and passes the result to the factory's digest.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.NfcChipAuthenticator.CipherBlockSize as CipherAlgorithm
import com.garsavex.sdk.internal.NfcChipAuthenticator.PaceKeyType
import org.bouncycastle.asn1.ASN1ObjectIdentifier

/**
 * A DER-encoded identifier begins with a tag byte and a length byte, so dropping two bytes leaves
 * only the content octets.
 */
internal fun ASN1ObjectIdentifier.encodedValueBytes(): ByteArray {
    val bytes = encoded
    val contentBytes = ByteArray(bytes.size - 2)
    bytes.copyInto(
            destination = contentBytes,
            startIndex = 2
    )
    return contentBytes
}

internal fun deriveKey(crypto: CipherFactory, cipherAlgorithm: CipherAlgorithm, keyLength: Int, keySeed: ByteArray, mode: PaceKeyType): ByteArray {
    val d = byteArrayOf(
            0x00,
            0x00,
            0x00,
            mode.rawValue
    )

    return when (cipherAlgorithm) {
        CipherAlgorithm.DES3 -> {
            val x: ByteArray = keySeed + d
            val y: ByteArray = crypto.shortKeyCipher().digest(x)
            // The first 16 bytes, a two-key 3DES key K1K2, become K1K2K1 with odd-parity bytes.
            val kSeed: ByteArray = y.sliceArray(0 until 16)
            ByteArrayDecoder.adjustParity(ByteArrayDecoder.expandTwoKeyTripleDes(kSeed))
        }
        CipherAlgorithm.AES -> {
            // The AES key length chooses the digest and how much of it is kept. For 128, the first
            // 16 bytes of the short-key digest are used. For 192, the first 24 bytes of the
            // long-key digest are used. For 256, the whole long-key output is used. Any other
            // length throws ProcessingException.
            when (keyLength) {
                128 -> {
                    val x = keySeed + d
                    val y = crypto.shortKeyCipher().digest(x)
                    y.sliceArray(0 until 16)
                }
                192 -> {
                    val longKeyCipher = crypto.longKeyCipher()
                    val x = keySeed + d
                    val y = longKeyCipher.digest(x)
                    y.sliceArray(0 until 24)
                }
                256 -> {
                    val longKeyCipher = crypto.longKeyCipher()
                    val x = keySeed + d
                    longKeyCipher.digest(x)
                }
                else -> {
                    throw ProcessingException("Unsupported AES key length: $keyLength")
                }
            }
        }
    }
}
