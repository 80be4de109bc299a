/*
 * Streams a file as an OkHttp request body, optionally passing its bytes through Encryption.wrap
 * on the way to the sink. The content type is parsed from the given string and is null if it
 * cannot be parsed.
 */
package com.garsavex.sdk.internal

import java.io.File
import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

internal class EncryptedFileRequestBody(private val file: File, private val encryption: Encryption?, private val mediaType: String) : RequestBody() {

    /**
     * writeTo copies exactly this many bytes from the stream, wrapped or not.
     */
    override fun contentLength() = file.length()

    override fun contentType(): MediaType? = mediaType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val fileStream = FileInputStream(file)
        (encryption?.wrap(fileStream) ?: fileStream).use { inputStream ->
            sink.write(inputStream.source(), contentLength())
        }
    }
}
