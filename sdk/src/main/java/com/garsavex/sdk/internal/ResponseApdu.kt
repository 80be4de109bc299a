/*
 * Response APDU split into status bytes and body. parse takes the last two bytes as sw1 and sw2
 * and keeps the rest as response.
 */
package com.garsavex.sdk.internal

internal data class ResponseApdu(val sw1: Byte, val sw2: Byte, val response: ByteArray) {

    /**
     * Only the status pairs 90 00 and 62 82 count as success.
     */
    val isSuccess: Boolean
        get() = sw1 == 0x90.toByte() && sw2 == 0x00.toByte() || sw1 == 0x62.toByte() && sw2 == 0x82.toByte()

    override fun toString(): String = "ResponseApdu(sw=${byteToHex(sw1)}${byteToHex(sw2)}, response=${bytesToHex(response)}, isSuccess=$isSuccess)"

    companion object ResponseApduFactory {
        fun parse(bytes: ByteArray): ResponseApdu {
            // Fewer than two bytes throws IllegalArgumentException. Exactly two bytes gives an
            // empty response.
            require(bytes.size >= 2) {
                "Invalid ResponseApdu size ${bytes.size} bytes"
            }
            return ResponseApdu(bytes[bytes.size - 2], bytes[bytes.size - 1], bytes.sliceArray(0 until bytes.size - 2))
        }
    }

}
