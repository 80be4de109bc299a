package com.garsavex.sdk.internal

import java.io.ByteArrayOutputStream

/**
 * Reads an elementary file: SELECT by file id, then READ BINARY in chunks. With probeTlvLen the
 * TLV header is read first and gives the file's length; otherwise reading stops at a short reply
 * or at the end-of-file status 6282.
 */
internal object ChipFileReader : CardFileReader {

    override fun readFile(
        chip: CardChannel,
        fileIdMsb: Byte,
        fileIdLsb: Byte,
        fileName: String?,
        chunkSize: Int,
        probeTlvLen: Boolean,
    ): ByteArray? {
        val select = chip.transmit(ApduCommand(0x00, 0xA4.toByte(), 0x02, 0x0C, byteArrayOf(fileIdMsb, fileIdLsb)))
        if (!select.isSuccess) return null

        val out = ByteArrayOutputStream()
        var total: Int? = null
        if (probeTlvLen) {
            val head = readBinary(chip, 0, 8) ?: return null
            total = tlvLength(head)
            out.write(head, 0, minOf(head.size, total))
        }
        while (total == null || out.size() < total) {
            val wanted = if (total == null) chunkSize else minOf(chunkSize, total - out.size())
            val reply = chip.transmit(
                ApduCommand(0x00, 0xB0.toByte(), (out.size() ushr 8).toByte(), out.size().toByte(), le = wanted)
            )
            if (!reply.isSuccess) {
                if (out.size() == 0) return null else break
            }
            out.write(reply.response)
            if (reply.response.size < wanted || reply.sw1 == 0x62.toByte()) break
        }
        return out.toByteArray()
    }

    private fun readBinary(chip: CardChannel, offset: Int, length: Int): ByteArray? {
        val reply = chip.transmit(ApduCommand(0x00, 0xB0.toByte(), (offset ushr 8).toByte(), offset.toByte(), le = length))
        return if (reply.isSuccess) reply.response else null
    }

    /** Whole length (tag, length and value) of the data object the bytes start with. */
    private fun tlvLength(head: ByteArray): Int {
        var i = if (head[0].toInt() and 0x1f == 0x1f) 2 else 1
        val first = head[i++].toInt() and 0xff
        val length = if (first < 0x80) first else {
            var l = 0
            repeat(first and 0x7f) { l = (l shl 8) or (head[i++].toInt() and 0xff) }
            l
        }
        return i + length
    }
}
