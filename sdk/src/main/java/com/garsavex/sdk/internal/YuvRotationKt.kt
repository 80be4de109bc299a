/*
 * Copies one byte plane rotated 90 degrees clockwise into output, which must hold imageWidth times
 * imageHeight bytes.
 */
package com.garsavex.sdk.internal

import java.nio.ByteBuffer

internal fun copyRotated(
    data: ByteBuffer,
    imageWidth: Int,
    imageHeight: Int,
    rowStride: Int,
    pixelStride: Int,
    output: ByteArray
) {
    for (x in 0 until imageHeight) {
        for (y in 0 until imageWidth) {
            // Source row x, column y lands at output row y, column imageHeight-1-x.
            output[y * imageHeight + (imageHeight - x - 1)] = data[y * pixelStride + x * rowStride]
        }
    }
}
