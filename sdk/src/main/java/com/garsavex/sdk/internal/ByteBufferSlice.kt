package com.garsavex.sdk.internal

import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Returns a view of [buffer] that starts at [offset] and is limited to [size] bytes.
 *
 * The position of [buffer] is left at [offset].
 */
internal fun slice(buffer: ByteBuffer, offset: Int, size: Int): ByteBuffer = sliceBuffer(buffer, offset, size)

private fun sliceBuffer(src: ByteBuffer, start: Int, size: Int): ByteBuffer {
    // Called through Buffer so the same methods are bound on every JDK.
    (src as Buffer).position(start)
    // start must not exceed the limit of src, and size must not exceed limit minus start;
    // otherwise IllegalArgumentException is thrown.
    return src.slice().also { (it as Buffer).limit(size) }
}
