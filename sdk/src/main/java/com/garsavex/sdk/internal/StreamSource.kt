package com.garsavex.sdk.internal

import java.nio.ByteBuffer

/**
 * Pulls data into a ByteBuffer supplied by the caller through read.
 */
interface StreamSource {

    fun start()

    fun stop()

    fun release()

    fun read(buffer: ByteBuffer): Int
}
