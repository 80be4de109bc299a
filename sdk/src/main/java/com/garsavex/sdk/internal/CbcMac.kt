package com.garsavex.sdk.internal

import java.security.MessageDigest

/**
 * SHA-256 digester: the long-key digest of the key derivation function (192- and 256-bit AES keys).
 */
internal class CbcMac : Digester {
    private val digest: MessageDigest = MessageDigest.getInstance("SHA-256")

    override fun digest(input: ByteArray): ByteArray = digest.digest(input)
}
