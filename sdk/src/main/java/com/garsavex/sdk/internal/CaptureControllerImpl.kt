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
    private val languageUtil: LanguageUtil,
    featureFlags: FeatureFlags,
    private val uiScheduler: Scheduler,
) : CaptureController {
    private val context = CaptureContext.DOCUMENT_BACK_BARCODE

    override val startTime: Long = 30_000L

    override val endTime: Long = 1_000L

    @Throws(IOException::class)
    override fun processPicture(picture: ByteArray, onDone: (List<DocumentFile>) -> Unit) {
        val files = pictureStorage.storeImage(picture, session.fileNameFor(context.mainContext), webpResize = false)
        uiScheduler.execute { onDone(files) }
    }

    override fun takePicture(picture: File, callback: (success: Boolean) -> Unit) {
        scope.launch {
            val request = ImageUploadRequest(
                verificationId = session.idvVerificationId ?: session.id,
                picture = picture,
                mainContext = context.mainContext,
                required = true,
                uploadOnLast = false,
                savePicture = false,
                type = "DRIVERS_LICENSE",
                language = languageUtil.getLanguage().serverLanguageCode,
                imageData = ImageData2(ImageMetadata(context.mainContext)),
            )
            callback(uploadManager.validate(request) is ApiResult.SuccessResult)
        }
    }

    override fun release() {}
}
