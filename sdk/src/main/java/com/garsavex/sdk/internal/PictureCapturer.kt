/*
 * Capture contract: take a picture into a File, process raw bytes into DocumentFiles, expose start
 * and end times, release.
 */
package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException

interface PictureCapturer {
    val startTime: Long
    fun takePicture(picture: File, callback: (success: Boolean) -> Unit)
    @Throws(IOException::class)
    fun processPicture(picture: ByteArray, onDone: (List<DocumentFile>) -> Unit)
    val endTime: Long
    fun release()
}
