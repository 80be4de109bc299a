package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Raw link to a contactless chip: sends command bytes and returns the reply bytes.
 */
internal interface NfcTransceiver {
    val isExtendedLengthSupported: Boolean
    val maxTransceiveLength: Int
    val isConnected: Boolean

    @Throws(IOException::class)
    fun transceive(bytes: ByteArray): ByteArray
}
