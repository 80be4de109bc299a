/*
 * Contract for handling captured media and their uploads: listing, validating, uploading, retrying
 * and clearing them, with UploadStatusListener receiving notifications.
 */
package com.garsavex.sdk.internal

internal interface UploadManager {
    fun getMedia(): List<MediaItem>

    fun getPendingMedia(): List<MediaItem>

    fun getUploads(): List<UploadItem>

    fun retry()

    fun finish()

    fun reset()

    fun mediaForContext(context: String): MediaItem?

    fun changeDocumentType(documentType: String, oldDocumentType: String)

    fun setContext(context: String)

    /**
     * validate and upload are suspend functions, so they must be called from a coroutine or
     * another suspend function.
     */
    suspend fun validate(media: MediaItem): ApiResult<UploadResponse>

    suspend fun upload(media: MediaItem):UploadItem

    fun removeMedia(media: MediaItem)

    fun addStatusListener(uploadStatusListener: UploadStatusListener)

    fun removeStatusListener(uploadStatusListener: UploadStatusListener)

    fun isUploading(): Boolean

    fun cancelUploads()

    fun clearAll()

    /**
     * Both callbacks have empty default bodies, so a listener overrides only the ones it needs.
     */
    interface UploadStatusListener {
        fun onUploadChanged(upload: UploadItem) {}

        fun onStatusChanged(status: ResultStatus) {}
    }
}
