/*
 * Packs bytes big-endian into an Int, so 0x01 0x02 gives 258 and an empty array gives 0.
 */
package com.garsavex.sdk.internal

internal fun ByteArray.toInt(): Int =
    bytesToInt()

private fun ByteArray.bytesToInt(): Int {

    var result = 0

    for (byte in this) {
        result = (result shl 8) or (byte.toInt() and 0xff)
    }
    return result
}
