/*
 * Compresses a bitmap with the configured format and quality, then stores the bytes under one
 * fixed file name. It returns the stored result as a single-element list of DocumentFile.
 */
package com.garsavex.sdk.internal

import android.graphics.Bitmap
import java.io.IOException

internal class ImageFileEncoder(
    private val storage: MediaStorage,
    private val fileName: String,
    private val compressionFormat: Bitmap.CompressFormat,
    private val compressionQuality: Int
) : ImageProcessor() {

    @Throws(IOException::class)
    override fun encode(bitmap: Bitmap, recycle: Boolean): List<DocumentFile> {
        try {
            val compressed = BitmapCompressor.compress(
                bitmap,
                compressionQuality,
                compressionFormat
            )
            return listOf(DocumentFile(storage.store(compressed, fileName)))
        } finally {
            if (recycle) {
                bitmap.recycle()
            }
        }
    }
}
