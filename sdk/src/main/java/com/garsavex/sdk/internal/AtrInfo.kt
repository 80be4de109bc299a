/*
 * Parses a TLV-encoded byte array into optional capability and buffer-size records. Each record
 * stays null when its tag is absent or malformed, and a later element with the same tag overwrites
 * an earlier one.
 */
package com.garsavex.sdk.internal

data class AtrInfo(
    val capabilities: Capabilities?,
    val bufferSpec: BufferSpec?
) {
    data class Capabilities(
        val selectionMethod: Byte,
        val codingMethod: Byte,
        val misc: Byte,
    ) {
        /**
         * Tests bit 0x40 of the third byte, so misc 0x40 or 0xC0 gives true and 0x3F gives false.
         */
        val extendedLengthSupported = misc.toInt() and 0x40 != 0
    }
    data class BufferSpec(
        val maxApduSize: Int,
        val maxRapduSize: Int
    )
    companion object {
        fun parse(input: ByteArray): AtrInfo {
            val tlv = TlvEncoder.TlvParser.parse(input)
            var capabilities: Capabilities? = null
            var bufferSpec: BufferSpec? = null
            tlv.forEach {
                if (it.tag.number == 0x47) {
                    // Values shorter than three bytes are ignored instead of failing on an index.
                    if (it.value.size >= 3) {
                        capabilities = Capabilities(it.value[0], it.value[1], it.value[2])
                    }
                } else if (it.tag.number == 0x7F66) {
                    val subTlv = TlvEncoder.TlvParser.parse(it.value)
                    // Only exactly two nested elements are accepted, read in order as the send
                    // size and then the receive size.
                    if (subTlv.size == 2) {
                        val maxSend = subTlv[0].value
                        val maxReceive = subTlv[1].value
                        bufferSpec = BufferSpec(maxSend.toInt(), maxReceive.toInt())
                    }
                }
            }
            return AtrInfo(capabilities, bufferSpec)
        }
    }
}
