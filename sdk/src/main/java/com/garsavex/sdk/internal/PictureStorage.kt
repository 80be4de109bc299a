/*
 * Stores image bytes as files. The bytes are re-encoded as WEBP or JPEG at quality 90, and first
 * rotated when a rotation is passed in or read from EXIF. Rotation is chained in front of the
 * encoder, so it runs before encoding. If the bytes cannot be decoded, the error is logged and the
 * raw bytes are stored unchanged as a single file.
 */
package com.garsavex.sdk.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.IOException

internal class PictureStorage(
    private val mediaStorage: MediaStorage,
    private val errorReporter: ErrorReporter
) {

    @Throws(IOException::class)
    fun storeImage(
        bytes: ByteArray,
        fileName: String,
        webpResize: Boolean,
        rotationDegrees: Int? = null
    ): List<DocumentFile> {
        val compressFormat = if (webpResize) Bitmap.CompressFormat.WEBP else Bitmap.CompressFormat.JPEG

        var imageProcessor: ImageProcessor = ImageFileEncoder(
            storage = mediaStorage,
            fileName = fileName,
            compressionFormat = compressFormat,
            compressionQuality = 90
        )

        // A passed-in rotation wins over EXIF. readExifRotation returns null only when EXIF cannot
        // be read, and a normal orientation still yields 0, so a rotate step with 0 degrees is
        // added.
        val rotation = rotationDegrees ?: readExifRotation(bytes)
        if (rotation != null) imageProcessor =
            RotateBitmapProcessor(
                next = imageProcessor,
                rotationDegrees = rotation
            )

        return try {
            // decodeStream returns null for undecodable data; throwing IOException here sends that
            // case to the raw-bytes fallback, while other exception types propagate.
            val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bytes)) ?: throw IOException("Bitmap decode failed")
            imageProcessor.encode(bitmap, recycle = true)
        } catch (e: IOException) {
            errorReporter.logError(e, "PictureStorage", ErrorCategory.FILE_STORAGE)
            // fallback to file without processing if bitmap cannot be decoded
            listOf(DocumentFile(mediaStorage.store(bytes, fileName)))
        }
    }

    private fun readExifRotation(bytes: ByteArray): Int? {
        val ei = readExif(bytes)?: return null

        // Example: ORIENTATION_ROTATE_90 gives 90, while flipped or transposed orientations fall
        // through to 0.
        return when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    private fun readExif(bytes: ByteArray) = try {
        ByteArrayInputStream(bytes).use { ExifInterface(it) }
    } catch (e: Exception) {
        errorReporter.logError(e, "PictureStorage.getExifInterface", ErrorCategory.PHOTO)
        null
    }
}
