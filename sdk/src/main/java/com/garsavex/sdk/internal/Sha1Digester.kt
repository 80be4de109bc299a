/*
 * Computes SHA-1 hashes of byte arrays for Digester, reusing one MessageDigest.
 */
package com.garsavex.sdk.internal

import java.security.MessageDigest

internal class Sha1Digester  : Digester {

    private val digest : MessageDigest = MessageDigest.getInstance("SHA1")

    override fun digest(input: ByteArray): ByteArray {
        return digest.digest(input)
    }
}
