package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException

/**
 * Stores a capture step's picture and sends it for checking.
 */
internal interface PhotoUploader {
    /** How long a scanning step waits for a code, in milliseconds. */
    val timeoutMillis: Long

    /** How long a scan's outcome stays shown, in milliseconds. */
    val intervalMillis: Long

    /** Stores the picture; [onDone] gets its files. */
    @Throws(IOException::class)
    fun savePhoto(photoContext: PhotoContext, picture: ByteArray, onDone: (List<DocumentFile>) -> Unit)

    suspend fun uploadIdCard(photoContext: PhotoContext, picture: File): PhotoUploadResult

    suspend fun checkDocumentNumber(documentNumber: String): DocumentNumberCheckResult
}
