/*
 * Serializes a command APDU as CLA, INS, P1 and P2, then an optional Lc field, the data, and an
 * optional Le field. It switches from short to extended length encoding when the data is longer
 * than 255 bytes or Le is above 256. Equality and hashing compare the data array by content.
 */
package com.garsavex.sdk.internal

internal class ApduCommand(
    private val cla: Byte,
    val ins: Byte,
    val p1: Byte,
    val p2: Byte,
    val data: ByteArray = byteArrayOf(),
    val le: Int? = null
) {

    /**
     * Convert APDU to bytes.
     */
    fun toBytes(): ByteArray {
        // Extended encoding caps data at 65535 bytes and Le at 65536; larger values throw
        // IllegalStateException.
        check(data.size <= 0xffff) { "Data too large" }
        check(le == null || le <= 0x10000) { "Expected reply too large" }

        // One field needing extended length forces extended encoding of both Lc and Le.
        val dataExtended = data.size > 0xff
        val leExtended = le != null && le > 0x100

        val extendedApduSupport = dataExtended || leExtended

        // Lc is left out with no data, one byte in short form, and three bytes led by 0 in
        // extended form; for example, 300 bytes of data give 00 01 2C.
        val lc = when {
            data.isEmpty() -> byteArrayOf()
            !extendedApduSupport -> byteArrayOf(data.size.toByte())
            else -> byteArrayOf(
                0,
                ((data.size ushr 8) and 0xff).toByte(),
                ((data.size) and 0xff).toByte()
            )
        }

        // Short-form Le 256 truncates to byte 00, and extended Le 65536 masks to 00 00. Extended
        // Le takes two bytes when an extended Lc already came before it, otherwise three bytes led
        // by 0.
        val leBytes = when {
            le == null -> byteArrayOf()
            // An Le of 0 always becomes a single zero byte, even in extended mode.
            le == 0 -> byteArrayOf(0)
            !extendedApduSupport -> byteArrayOf(le.toByte())
            data.isNotEmpty() -> byteArrayOf(
                ((le ushr 8) and 0xff).toByte(),
                ((le) and 0xff).toByte()
            )
            else -> byteArrayOf(
                0,
                ((le ushr 8) and 0xff).toByte(),
                ((le) and 0xff).toByte()
            )
        }
        return byteArrayOf(cla, ins, p1, p2) + lc + data + leBytes
    }

    override fun toString(): String {
        return "Apdu(" +
                "cla=${cla.formatByte()}, " +
                "ins=${ins.formatByte()}, " +
                "p1=${p1.formatByte()}, " +
                "p2=${p2.formatByte()}, " +
                "data=${data.formatBytes()}, " +
                "le=${le?.formatInt()})"
    }

    /**
     * Arrays compare by identity, so the data is checked with contentEquals.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ApduCommand -> false
        else -> {
            cla == other.cla &&
                    ins == other.ins &&
                    p1 == other.p1 &&
                    p2 == other.p2 &&
                    data.contentEquals(other.data) &&
                    le == other.le
        }
    }

    /**
     * Matches equals: the data hashes by content and a null le hashes the same as 0.
     */
    override fun hashCode(): Int {
        var result = cla.toInt()
        result = 31 * result + ins
        result = 31 * result + p1
        result = 31 * result + p2
        result = 31 * result + data.contentHashCode()
        result = 31 * result + (le ?: 0)
        return result
    }
}
