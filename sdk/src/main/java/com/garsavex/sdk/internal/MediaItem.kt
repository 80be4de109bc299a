package com.garsavex.sdk.internal

import java.io.File

/**
 * A captured item queued for upload (UploadItem.media): the file, its capture context (payloadType, e.g.
 * "document-front"), the verification it belongs to (sessionId) and the document type it shows. A video or a blob
 * carries its own upload metadata; any other item is sent as an image.
 */
internal open class MediaItem(
    val sessionId: String,
    val file: File,
    val payloadType: String,
    var documentType: String? = null,
    val videoData: VideoData? = null,
    val blobData: BlobData? = null,
) {
    val context: String get() = payloadType

    override fun toString() = "MediaItem(sessionId=$sessionId, file=$file, context=$payloadType, documentType=$documentType)"
}
