/*
 * Computes an AES-CMAC of the input under the given key. A new Bouncy Castle CMac is built for
 * each call with a 64-bit output size, so the result is 8 bytes and no state carries over between
 * calls. digest forwards to compute.
 */
package com.garsavex.sdk.internal

import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.macs.CMac
import org.bouncycastle.crypto.params.KeyParameter

/**
 * AES-CMAC cut to 8 bytes (ICAO 9303-11 §9.8.6.2).
 */
internal class AesMac(private val key: ByteArray) : Digester {

    fun compute(input: ByteArray): ByteArray {
        val mac = CMac(AESEngine.newInstance(), 64)
        mac.init(KeyParameter(key))
        mac.update(input, 0, input.size)
        return ByteArray(mac.macSize).also { mac.doFinal(it, 0) }
    }

    override fun digest(input: ByteArray): ByteArray = compute(input)
}
