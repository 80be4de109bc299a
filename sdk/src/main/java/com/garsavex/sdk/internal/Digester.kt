package com.garsavex.sdk.internal

/**
 * A one-shot digest or MAC over the whole input.
 */
internal interface Digester {
    fun digest(input: ByteArray): ByteArray
}
