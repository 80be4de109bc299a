package com.garsavex.sdk.internal

/**
 * Hex formatting of bytes for logs and error reports (upper case, no separators).
 */
internal fun byteToHex(byte: Byte): String = "%02X".format(byte.toInt() and 0xff)

internal fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { byteToHex(it) }

internal fun Byte.toHex(): String = byteToHex(this)

internal fun ByteArray.toHexString(): String = bytesToHex(this)

internal fun Byte.formatByte(): String = "0x" + byteToHex(this)

internal fun ByteArray.formatBytes(): String = bytesToHex(this)

internal fun Int.formatInt(): String = "0x" + Integer.toHexString(this).uppercase()
