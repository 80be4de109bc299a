/*
 * Saves a stream under a file name by wrapping media storage in a scoped writer and passing it,
 * with the error reporter, to a stream writer; IOException reaches the caller.
 */
package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException
import java.io.InputStream

internal class MediaFileWriter(private val mediaStorage: MediaStorage,
                               private val errorReporter: ErrorReporter) {
    @Throws(IOException::class)
    fun saveToFile(inStream: InputStream, fileName: String): File {
        val scopedWriter = ScopedFileWriter(mediaStorage, fileName)
        return StreamToFileWriter(scopedWriter, errorReporter).write(inStream)
    }
}
