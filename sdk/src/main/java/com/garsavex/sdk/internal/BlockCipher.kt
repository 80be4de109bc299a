package com.garsavex.sdk.internal

/**
 * A cipher fixed to a key, mode and IV; each call is one complete operation.
 */
internal interface BlockCipher {
    fun doFinal(bytes: ByteArray, off: Int, length: Int): ByteArray

    fun process(bytes: ByteArray): ByteArray = doFinal(bytes, 0, bytes.size)
}
