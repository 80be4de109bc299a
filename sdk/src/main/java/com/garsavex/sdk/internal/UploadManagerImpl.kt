package com.garsavex.sdk.internal

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Sends captured media to the verification server (images with in-flow feedback and specimen detection, videos,
 * blobs) and keeps each item's latest state; listeners hear of every change and of the overall status.
 */
internal class UploadManagerImpl @Inject constructor(
    private val api: VerificationApi,
    private val languageUtil: LanguageUtil,
) : UploadManager {

    private val items = LinkedHashMap<MediaItem, UploadItem>()
    private val listeners = CopyOnWriteArrayList<UploadManager.UploadStatusListener>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var context: String? = null
    private val sending = ConcurrentHashMap<MediaItem, CompletableDeferred<UploadItem>>()

    override fun getMedia(): List<MediaItem> = synchronized(items) { items.keys.toList() }

    override fun getPendingMedia(): List<MediaItem> = getUploads()
        .filter { it.status is ProcessingState.Queued || (it.status as? ProcessingState.Failed)?.canRetry == true }
        .map { it.media }

    override fun getUploads(): List<UploadItem> = synchronized(items) { items.values.toList() }

    override fun retry() {
        getPendingMedia().forEach { media -> scope.launch { upload(media) } }
    }

    override fun finish() = notifyStatus()

    override fun reset() {
        context = null
        clearAll()
    }

    override fun mediaForContext(context: String): MediaItem? = getMedia().lastOrNull { it.context == context }

    override fun changeDocumentType(documentType: String, oldDocumentType: String) {
        getMedia().filter { it.documentType == oldDocumentType }.forEach { it.documentType = documentType }
    }

    override fun setContext(context: String) {
        this.context = context
    }

    override suspend fun validate(media: MediaItem): ApiResult<UploadResponse> = send(media)

    /**
     * A media already going up is not sent again: the caller (the in-flow feedback for those not done, the chip step
     * waiting for the front's MRZ) gets that upload's outcome.
     */
    override suspend fun upload(media: MediaItem): UploadItem {
        val upload = CompletableDeferred<UploadItem>()
        sending.putIfAbsent(media, upload)?.let { return it.await() }
        val previous = synchronized(items) { items[media] }
        return try {
            update(UploadItem(media, ProcessingState.Uploading()))
            update(UploadItem(media, ProcessingState.fromResult(send(media)))).also { upload.complete(it) }
        } finally {
            // A send that ended without an outcome puts the item back as it was before
            if (!upload.isCompleted) previous?.let { update(it) } ?: removeMedia(media)
            sending.remove(media)
            // A send that ended without an outcome ends those waiting on it too
            upload.cancel()
        }
    }

    override fun removeMedia(media: MediaItem) {
        synchronized(items) { items.remove(media) }
        notifyStatus()
    }

    override fun addStatusListener(uploadStatusListener: UploadManager.UploadStatusListener) {
        listeners.add(uploadStatusListener)
    }

    override fun removeStatusListener(uploadStatusListener: UploadManager.UploadStatusListener) {
        listeners.remove(uploadStatusListener)
    }

    override fun isUploading(): Boolean = getUploads().any { it.status is ProcessingState.Uploading }

    override fun cancelUploads() = scope.coroutineContext.cancelChildren()

    override fun clearAll() {
        cancelUploads()
        synchronized(items) { items.clear() }
    }

    private suspend fun send(media: MediaItem): ApiResult<UploadResponse> {
        val language = languageUtil.language.serverLanguageCode
        val video = media.videoData
        val blob = media.blobData
        return when {
            video != null -> api.uploadVideos(media.sessionId, body(media, "video/mp4"), video, language)
            blob != null -> api.uploadBlobs(media.sessionId, body(media, "application/octet-stream"), blob, language)
            else -> api.uploadImages(
                media.sessionId, body(media, "image/jpeg"), ImageUploadData(ImageMetadata(media.context)),
                // The MRZ is asked of a document's front: the chip read takes it (PassportNfcFlow).
                inflowFeedback = true, detectSpecimen = true, mrz = media.context == PhotoContext.DOCUMENT_FRONT.mainContext,
                acceptedLanguages = language,
            )
        }
    }

    private fun body(media: MediaItem, type: String) = EncryptedFileRequestBody(media.file, null, type)

    private fun update(item: UploadItem): UploadItem {
        synchronized(items) { items[item.media] = item }
        listeners.forEach { it.onUploadChanged(item) }
        notifyStatus()
        return item
    }

    private fun notifyStatus() {
        val uploads = getUploads()
        val status = when {
            uploads.any { it.status is ProcessingState.Queued || it.status is ProcessingState.Uploading } -> ResultStatus.IN_PROGRESS
            uploads.any { it.status is ProcessingState.Failed } -> ResultStatus.FAILED
            else -> ResultStatus.DONE
        }
        listeners.forEach { it.onStatusChanged(status) }
    }
}
