package com.garsavex.sdk.internal

/**
 * DES key helpers.
 */
internal object ByteArrayDecoder {
    /** Expands a two-key 3DES key K1‖K2 to the 24 bytes K1‖K2‖K1 the JCA expects. */
    fun expandTwoKeyTripleDes(key: ByteArray): ByteArray = key + key.copyOfRange(0, 8)

    /** Sets each byte's lowest bit so that the byte has odd parity. */
    fun adjustParity(key: ByteArray): ByteArray = ByteArray(key.size) { i ->
        val b = key[i].toInt() and 0xfe
        (if (Integer.bitCount(b) % 2 == 0) b or 1 else b).toByte()
    }
}
