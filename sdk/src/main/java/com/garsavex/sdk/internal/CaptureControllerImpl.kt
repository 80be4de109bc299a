package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The barcode step's pictures: the picture of the code is stored under the session's name for the document-back
 * barcode context and uploaded as that context's image; [startTime] is how long the scan may take, [endTime] how
 * long the outcome shows before the flow goes on.
 */
internal class CaptureControllerImpl(
    private val scope: CoroutineScope,
    private val session: Session,
    private val pictureStorage: PictureStorage,
    private val uploadManager: UploadManager,
    languageUtil: LanguageUtil,
    featureFlags: FeatureFlags,
    private val uiScheduler: Scheduler,
) : CaptureController {
    private val context = PhotoContext.DOCUMENT_BACK_BARCODE

    override val startTime: Long = 30_000L

    override val endTime: Long = 1_000L

    @Throws(IOException::class)
    override fun processPicture(picture: ByteArray, onDone: (List<DocumentFile>) -> Unit) {
        val files = pictureStorage.storeImage(picture, session.fileNameFor(context.mainContext), webpResize = false)
        uiScheduler.execute { onDone(files) }
    }

    override fun takePicture(picture: File, callback: (success: Boolean) -> Unit) {
        scope.launch {
            val media = MediaItem(session.idvVerificationId ?: session.id, picture, context.mainContext)
            callback(uploadManager.upload(media).status is ProcessingState.Completed)
        }
    }

    override fun release() {}
}
