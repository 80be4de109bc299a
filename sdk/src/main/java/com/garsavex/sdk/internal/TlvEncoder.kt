/*
 * Builds and parses BER-TLV data objects. encode joins three parts: the tag bytes with leading
 * zero bytes dropped, the length in short or long form, and the value. TlvParser.parse reads a
 * byte array one object after another. It returns what it has read so far when the input runs out
 * partway through an object.
 */
package com.garsavex.sdk.internal

import java.io.ByteArrayOutputStream

/**
 * BER-TLV data object: tags of one or more bytes (e.g. 0x7C, 0x7F49), definite lengths in short or
 * long form (0x81, 0x82).
 */
internal class TlvEncoder(val tag: Int, val value: ByteArray) {

    /**
     * For example, tag 0x7C with a 3-byte value encodes as 7C 03 followed by the three value
     * bytes.
     */
    fun encode(): ByteArray = encodeTag(tag) + encodeLength(value.size) + value

    class Tag(val number: Int)

    class Tlv(val tag: Tag, val value: ByteArray) {
        val data: ByteArray get() = value
    }

    object TlvParser {
        /**
         * Reads consecutive data objects until the input ends; a truncated object ends the list.
         */
        fun parse(input: ByteArray): List<Tlv> {
            val items = mutableListOf<Tlv>()
            var i = 0
            while (i < input.size) {
                var tag = input[i].toInt() and 0xff
                i++
                if (tag and 0x1f == 0x1f) {
                    // When the low five bits of the first byte are all set, the tag continues.
                    // Later bytes are appended while bit 0x80 is set, so 5F 1F gives tag 0x5F1F.
                    do {
                        if (i >= input.size) return items
                        val b = input[i++].toInt() and 0xff
                        tag = (tag shl 8) or b
                    } while (b and 0x80 != 0)
                }
                if (i >= input.size) return items
                var length = input[i++].toInt() and 0xff
                // A length byte above 0x80 gives the count of length bytes that follow, read
                // big-endian. For example, 82 01 00 yields 256.
                if (length > 0x80) {
                    val count = length and 0x7f
                    length = 0
                    repeat(count) {
                        if (i >= input.size) return items
                        length = (length shl 8) or (input[i++].toInt() and 0xff)
                    }
                }
                // The loop stops rather than throws when the declared length runs past the end of
                // the input.
                if (i + length > input.size) return items
                items += Tlv(Tag(tag), input.copyOfRange(i, i + length))
                i += length
            }
            return items
        }
    }

    companion object {
        fun parseTlv(input: ByteArray): List<Tlv> = TlvParser.parse(input)

        private fun encodeTag(tag: Int): ByteArray {
            val out = ByteArrayOutputStream()
            var started = false
            for (shift in intArrayOf(24, 16, 8, 0)) {
                val b = (tag ushr shift) and 0xff
                // Zero high bytes are skipped until the first non-zero byte. Shift 0 always
                // writes, so tag 0 still takes one byte and 0x7F49 gives 7F 49.
                if (b != 0 || started || shift == 0) {
                    out.write(b)
                    started = true
                }
            }
            return out.toByteArray()
        }

        /**
         * For example, 5 gives 05, 200 gives 81 C8 and 300 gives 82 01 2C. The last branch keeps
         * only two length bytes.
         */
        fun encodeLength(length: Int): ByteArray = when {
            length < 0x80 -> byteArrayOf(length.toByte())
            length <= 0xff -> byteArrayOf(0x81.toByte(), length.toByte())
            else -> byteArrayOf(0x82.toByte(), (length ushr 8).toByte(), length.toByte())
        }
    }
}
