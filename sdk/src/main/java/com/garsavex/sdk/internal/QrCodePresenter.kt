/*
 * Drives one QR code capture step and routes its outcome to view callbacks or navigation.
 * startScan must run first, because it sets the step start time and the lateinit photoContext that
 * saving and uploading read. A scan result is saved on the disk scheduler and uploaded in the
 * coroutine scope. On an accepted upload, the QR payload is decoded and its document number is
 * checked. Delayed callbacks on the UI scheduler dismiss the scanner or report a timeout.
 * Analytics events are sent at each stage, always tagged with portrait orientation.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.QrScanScreenShown.DocumentSide
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class QrCodePresenter(
    private val view: ScreenCallbacks,
    private val model: PhotoUploader,
    private val scope: CoroutineScope,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporter,
    private val clock: Ticker,
    private val diskScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val navigationManager: NavigationManager
) : QrCodeContract.QrCodeScanCallbacks {

    /**
     * This is set by startScan, and every elapsed-time analytics value is measured from it.
     */
    private var stepStartTime: Long = 0
    private var scanStartTime: Long = 0
    private lateinit var photoContext: PhotoContext
    /**
     * Fixed at 1, so every accepted-upload event reports the same attempt count.
     */
    private val retryCount = 1
    /**
     * Both runnables are kept as fields so the exact instances posted can later be passed to
     * removeCallbacks.
     */
    private val timeoutRunnable = Runnable { onScanTimeout() }
    private val dismissRunnable = Runnable { dismissScanner() }

    override fun onScanStarted() {
        logger.debug("onQrCodeScanStarted() called")
        scanStartTime = clock.now()
        analytics.sendEvent(StepResultFactory.createOrientationTime(clock.elapsedSince(stepStartTime), DeviceOrientation.PORTRAIT))
    }

    override fun onScanned(data: String, processingTime: Long, jpegPicture: ByteArray) {
        logger.debug(
            "onQrCodeScanned() called with: " +
                    "data = $data, jpegPicture of ${jpegPicture.size} size, processingTime = $processingTime"
        )
        analytics.sendEvent(StepResultFactory.createTimerState(clock.elapsedSince(stepStartTime), DeviceOrientation.PORTRAIT))
        // The lease is held across the asynchronous save and released either after the saved files
        // are handled or on an IOException.
        val lease: FileLeases.FileLease = FileLeases.acquireLease()
        diskScheduler.execute {
            try {
                model.savePhoto(photoContext, jpegPicture) { scanFiles: List<DocumentFile> ->
                    handleCapturedFiles(scanFiles, data)
                    lease.release()
                }
            } catch (e: IOException) {
                onScanFailed(e)
                lease.release()
            }
        }
    }

    private fun handleCapturedFiles(scanFiles: List<DocumentFile>, data: String) {
        // Any file count other than exactly one, including zero, logs an error and asks the view
        // to retry.
        if (scanFiles.size != 1) {
            errorReporter.logError(
                IllegalStateException("QR code captured more than one file"),
                ErrorCategory.QR_CODE
            )
            view.onRetry()
            return
        }
        val file: File = scanFiles.first().toFile()
        view.onFinish()
        // Only the timeout is cancelled once a file is captured, and the dismiss callback stays
        // scheduled.
        uiScheduler.removeCallbacks(timeoutRunnable)
        scope.launch {
            when (val uploadResult = model.uploadIdCard(photoContext, file)) {
                is PhotoUploadResult.Rejected -> {
                    analytics.sendEvent(QrCodeUploadFailed(QrCodeUploadFailed.Payload(null, QrCodeUploadFailed.Type.CAMERA, uploadResult.reason)))
                    view.onRetry()
                }
                is PhotoUploadResult.Accepted -> {
                    analytics.sendEvent(
                        StepResultFactory.createScanAttemptState(
                            retryCount, clock.elapsedSince(stepStartTime), DeviceOrientation.PORTRAIT
                        )
                    )
                    // A payload that fails to decode leads to a retry, not a failure event.
                    val qrCode: QrCode? = QrCodeDecoder().decode(data)
                    if (qrCode == null) {
                        view.onRetry()
                    } else {
                        // Each of the three check states has its own branch. Only CompletedState
                        // leaves view callbacks and hands control to the navigation manager.
                        when (model.checkDocumentNumber(qrCode.value())) {
                            DocumentNumberCheckResult.IdleState -> {
                                logger.info("OpenConsent")
                                view.onCancel()
                            }
                            DocumentNumberCheckResult.ProcessingState -> {
                                logger.info("OpenDocumentNumberInput")
                                view.onRetry()
                            }
                            DocumentNumberCheckResult.CompletedState -> {
                                navigationManager.showErrorType(34)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onScanFailed(error: Throwable) {
        logger.error("QR code scan failed", error)
        analytics.sendEvent(StepResultFactory.createReasonState(QrScanFailed.QrScanFailureReason.ERROR, DeviceOrientation.PORTRAIT))
        errorReporter.logError(error, ErrorCategory.QR_CODE)
        view.onRetry()
    }

    /**
     * Throws for any step other than the two QR steps. stepStartTime and photoContext are already
     * overwritten before that throw.
     */
    fun startScan(step: CaptureStep) {
        stepStartTime = clock.now()
        photoContext = step.photoContext

        val documentSide: DocumentSide = when (step) {
            CaptureStep.SCAN_QRCODE_FRONT -> DocumentSide.FRONT
            CaptureStep.SCAN_QRCODE_BACK -> DocumentSide.BACK
            else -> throw IllegalArgumentException("Wrong step on QR scanner screen!")
        }

        analytics.sendEvent(StepResultFactory.createDocumentSideState(DeviceOrientation.PORTRAIT, documentSide))
    }

    /**
     * This cancels both pending callbacks, whether or not they were posted.
     */
    fun stopTimers() {
        uiScheduler.removeCallbacks(dismissRunnable)
        uiScheduler.removeCallbacks(timeoutRunnable)
    }

    // Schedules the dismiss and the scan-timeout callbacks with delays provided by the model
    fun startTimers() {
        // With an interval of 5000 and a timeout of 10000, onError fires at 5 s, and onScanTimeout
        // fires at 10 s unless it has been removed first.
        uiScheduler.postDelayed(model.intervalMillis, dismissRunnable)
        uiScheduler.postDelayed(model.timeoutMillis, timeoutRunnable)
    }

    /**
     * The timeout sends a failure reason and a review step before the retry, and it schedules no
     * new timer.
     */
    private fun onScanTimeout() {
        analytics.sendEvent(StepResultFactory.createReasonState(QrScanFailed.QrScanFailureReason.TIMEOUT, DeviceOrientation.PORTRAIT))
        analytics.sendEvent(StepResultFactory.getReviewStep())
        view.onRetry()
    }

    private fun dismissScanner() {
        view.onError()
    }

    companion object {
        private val logger: Logger = Logger.LoggerFactory("QRCodePresenter")
    }
}
