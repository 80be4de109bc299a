package com.garsavex.sdk.internal

import android.content.Context
import android.net.Uri
import java.io.IOException

/**
 * Brings a picked document (a content Uri) into the SDK's media storage with its MIME type. A
 * document of a type outside the supported ones, or larger than the configuration's limit
 * (ConfigurationResponse.ProofOfAddress.fileSizeLimitBytes), is refused: null, and nothing is kept.
 * Stores through MediaFileWriter, so it must not run on the main thread.
 */
internal class MediaFileResolver(private val context: Context, private val fileStorage: MediaFileWriter) {

    @Throws(IOException::class)
    fun resolve(uri: Uri, supportedTypes: List<String>, sizeLimitBytes: Long): FileWithType? {
        val type = context.contentResolver.getType(uri)
        if (type == null || type !in supportedTypes) return null
        val file = context.contentResolver.openInputStream(uri)?.let {
            fileStorage.saveToFile(it, uri.lastPathSegment ?: "document")
        } ?: return null
        if (file.length() > sizeLimitBytes) {
            file.delete()
            return null
        }
        return FileWithType(file, type)
    }
}
