package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.CipherFactory.CipherMode.ENCRYPT

internal class MacSigner(
    private val crypto: CipherFactory,
    private val key: ByteArray
) : Digester {

    // Chains all but the last block with the first 8 key bytes, then the last block with the full key
    override fun digest(input: ByteArray): ByteArray {
        // The key must be at least 8 bytes and the input at least 8 bytes, or slicing and doFinal
        // throw.
        val tmpKey = key.sliceArray(0 until 8)
        var t0: ByteArray = crypto.desCipher(ENCRYPT, tmpKey, ByteArray(8)).doFinal(input, 0, input.size - 8)
        // Only the last 8 output bytes feed the triple DES pass as its third argument.
        t0 = t0.sliceArray(t0.size - 8 until t0.size)
        t0 = crypto.des3Cipher(ENCRYPT, key, t0).doFinal(input, input.size - 8, 8)
        return t0
    }
}
