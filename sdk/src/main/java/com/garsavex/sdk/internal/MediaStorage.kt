package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Stores captured media as files under [directory], one file a name (a later store replaces it).
 */
class MediaStorage(private val directory: File) {

    @Throws(IOException::class)
    fun store(bytes: ByteArray, name: String): File = file(name).apply { writeBytes(bytes) }

    @Throws(IOException::class)
    fun store(stream: InputStream, name: String): File = file(name).apply { outputStream().use { stream.copyTo(it) } }

    private fun file(name: String): File {
        if (!directory.isDirectory && !directory.mkdirs()) throw IOException("Cannot create $directory")
        return File(directory, name)
    }
}
