package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Writes a stream to its file through [writer]; a failure is reported, then rethrown.
 */
internal class StreamToFileWriter(private val writer: ScopedFileWriter, private val errorReporter: ErrorReporter) {
    @Throws(IOException::class)
    fun write(inStream: InputStream): File = try {
        inStream.use { writer.write(it) }
    } catch (e: IOException) {
        errorReporter.logError(e, ErrorCategory.FILE_STORAGE)
        throw e
    }
}
