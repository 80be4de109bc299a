package com.garsavex.sdk.internal

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads the proof of address of [session]: picked documents as blobs (each brought in by [mediaFileResolver],
 * which refuses a type outside [supportedFileTypes] or a file over the configuration's [fileSizeLimitBytes]) or a
 * photographed document as an image, through the upload manager. Each outcome (true when every upload completed)
 * is posted on [uiScheduler].
 */
internal class ProofOfAddressInteractor(
    private val scope: CoroutineScope,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporterImpl,
    private val featureFlags: FeatureFlags,
    private val uploadManager: UploadManager,
    private val verificationId: String?,
    private val language: String,
    private val session: Session,
    private val ioDispatcher: CoroutineDispatcher,
    private val mediaFileResolver: MediaFileResolver,
    private val uiScheduler: Scheduler,
    private val fileSizeLimitBytes: Long,
) {
    val supportedFileTypes = listOf("application/pdf", "image/jpeg", "image/png")

    private val context = PhotoContext.ADDRESS_V2.mainContext

    fun uploadFiles(uris: List<Uri>, onDone: (Boolean) -> Unit) = upload(onDone) {
        uris.map { mediaFileResolver.resolve(it, supportedFileTypes, fileSizeLimitBytes) ?: return@upload emptyList() }
            .map { MediaItem(verificationId ?: session.id, it.file, context, blobData = BlobData(BlobMetadata(context))) }
    }

    fun uploadPhoto(photo: File, onDone: (Boolean) -> Unit) = upload(onDone) {
        listOf(MediaItem(verificationId ?: session.id, photo, context))
    }

    private fun upload(onDone: (Boolean) -> Unit, media: () -> List<MediaItem>) {
        scope.launch {
            val success = try {
                withContext(ioDispatcher) {
                    val items = media()
                    items.isNotEmpty() && items.all { uploadManager.upload(it).status is ProcessingState.Completed }
                }
            } catch (e: Exception) {
                errorReporter.logError(e)
                false
            }
            uiScheduler.post { onDone(success) }
        }
    }
}
