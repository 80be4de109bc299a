/*
 * Implements PhotoUploader for document capture. savePhoto stores the captured bytes through
 * PictureStorage under a file name from the session, then hands the stored files to the caller's
 * callback on the UI scheduler. uploadIdCard builds an ID_CARD ImageUploadRequest from the
 * session's verification id and the server language code, sends it to UploadManager.validate, and
 * reduces every ApiResult kind to Accepted or Rejected. checkDocumentNumber sends the typed number
 * through AadhaarInputSender and maps the outcome to a check state. Both suspend methods require
 * session.idvVerificationId to be set first.
 */
package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException

internal class DocumentUploadRepository(
    private val session: Session,
    private val pictureStorage: PictureStorage,
    private val uploadManager: UploadManager,
    private val languageUtil: LanguageUtil,
    val featureFlags: FeatureFlags,
    private val uiScheduler: Scheduler,
    private val sendAadhaarInput: AadhaarInputSender,
) : PhotoUploader {

    /**
     * Computed once when the repository is built, so later flag changes do not reach this value or
     * intervalMillis.
     */
    override val timeoutMillis: Long = featureFlags.timeoutMillis()

    override val intervalMillis: Long = featureFlags.intervalMillis()


    @Throws(IOException::class)
    override fun savePhoto(photoContext: PhotoContext, picture: ByteArray, onDone: (List<DocumentFile>) -> Unit) {
        val fileName = session.fileNameFor(photoContext.mainContext)
        // Storage runs on the calling thread and may throw the declared IOException before any
        // callback is scheduled.
        val files = pictureStorage.storeImage(picture, fileName, webpResize = false, 90)

        // Only delivery of the result moves to uiScheduler, so onDone is never called from the
        // storing thread.
        uiScheduler.execute {
            deliverFiles(onDone, files)
        }
    }

    private fun deliverFiles(onDone: (List<DocumentFile>) -> Unit, files: List<DocumentFile>) {
        onDone.invoke(files)
    }

    override suspend fun uploadIdCard(photoContext: PhotoContext, picture: File): PhotoUploadResult {
        val mainContext = photoContext.mainContext
        // The non-null assertion throws NullPointerException when the session holds no
        // verification id.
        val verificationId = session.idvVerificationId!!
        val language = languageUtil.getLanguage().serverLanguageCode

        val uploadRequest = ImageUploadRequest(
            verificationId = verificationId,
            picture = picture,
            mainContext = mainContext,
            required = true,
            uploadOnLast = true,
            savePicture = false,
            type = "ID_CARD",
            language = language,
            imageData = ImageUploadData(ImageMetadata(mainContext))
        )

        // Only a successful call with an empty response counts as accepted. Error, exception and
        // fatal results all become rejections carrying their message, which may be null.
        return when (val uploadResult = uploadManager.validate(uploadRequest)) {
            is ApiResult.SuccessResult -> {
                val media = uploadResult.value
                when {
                    media.isEmpty() -> PhotoUploadResult.Accepted
                    // A non-empty image response uses its failure details as the reason. Any other
                    // non-empty response type is rejected without a reason.
                    media is UploadResponse.Image -> PhotoUploadResult.Rejected("${media.failedReasonDetails}")
                    else -> PhotoUploadResult.Rejected(null)
                }
            }

            is ApiResult.ErrorResult -> PhotoUploadResult.Rejected(uploadResult.error?.message)
            is ApiResult.ExceptionResult -> PhotoUploadResult.Rejected(uploadResult.exception.message)
            is ApiResult.FatalResult -> PhotoUploadResult.Rejected(uploadResult.exception.message)
        }
    }

    override suspend fun checkDocumentNumber(documentNumber: String): DocumentNumberCheckResult {
        // This method has the same non-null requirement on the verification id as uploadIdCard.
        val verificationId = session.idvVerificationId!!
        val request = AadhaarInputSender.AadhaarInputRequest(verificationId, UserInput.DocumentNumber(documentNumber))
        val validateResult: Outcome = sendAadhaarInput.send(request)
        // Nothing (no error) maps to idle and Cancellation to completed. Every other outcome counts as still
        // processing.
        return when (validateResult) {
            Outcome.Nothing -> DocumentNumberCheckResult.IdleState
            is Outcome.Cancellation -> DocumentNumberCheckResult.CompletedState
            else -> DocumentNumberCheckResult.ProcessingState
        }
    }
}
