package com.garsavex.sdk.internal

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Barcode scanning presenter
 *
 * Handles presentation logic by coordinating between the view and the model
 */
internal class BarcodePresenter(
    private val view: BarcodeCaptureContract,
    private val model: PictureCapturer,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporterImpl,
    private val clock: Ticker,
    private val scope: CoroutineScope,
    private val diskScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : StepPresenter {

    /**
     * Kept as a single instance so cancel removes the same Runnable that was posted.
     */
    private val timeoutTask = Runnable { onTimeout() }

    /** Initial timestamp for barcode state start */
    private var stepStartTime = 0L

    private var scanAttempts = 0

    /** Timestamp when barcode capture started */
    private var captureStartTime = 0L

    override fun cancelTimeout() {
        uiScheduler.cancel(timeoutTask)
    }

    override fun scheduleTimeout() {
        // Delay comes from model.startTime; cancelTimeout and processFiles cancel this same task.
        model.startTime.let { uiScheduler.postDelayed(it, timeoutTask) }
    }

    /**
     * Called when barcode capture starts
     * Records the capture start time and reports the time spent in the step to analytics
     */
    override fun onCaptureStarted() {
        captureStartTime = clock.now()
        // Time from step entry, as set in onStepChanged, to capture start.
        sendEvent(analytics, StepResultFactory.createTimeState(clock.elapsedSince(stepStartTime)))
    }

    /**
     * Called when a barcode frame is captured
     * Triggers barcode processing and handles the result
     *
     * @param data The barcode data string
     * @param jpegPicture The barcode image as JPEG
     */
    override fun onFrameCaptured(
        data: String,
        jpegPicture: ByteArray,
        processingTime: Long,
    ) {
        sendEvent(
            analytics,
            StepResultFactory.createTimeProgress(clock.elapsedSince(captureStartTime), processingTime),
        )
        // The lease is released only after processing ends, on both the success and failure paths.
        val fileLease = FileLeases.acquire()
        scanAttempts++
        // Image handling runs on the disk scheduler, off the UI thread.
        diskScheduler.post { submitJpeg(jpegPicture, fileLease) }
    }

    private fun submitJpeg(jpegPicture: ByteArray, fileLease: FileLeases.FileLease) {
        try {
            model.processPicture(jpegPicture) {
                processFiles(it)
                fileLease.release()
            }
        } catch (e: IOException) {
            // The error is handed back to the UI scheduler because onScanError updates the view.
            uiScheduler.post {
                onScanError(e)
                fileLease.release()
            }
        }
    }

    private fun processFiles(files: List<DocumentFile>) {
        // Only the first file is used; an empty list makes first() throw.
        val barcodeFile = files.first().file
        view.showLoading()

        // Cancel the timeout task
        uiScheduler.cancel(timeoutTask)

        model.takePicture(barcodeFile) { success ->
            if (success) {
                // Sends the attempt count with the time since step entry.
                sendEvent(
                    analytics,
                    StepResultFactory.createAttemptState(
                        scanAttempts,
                        clock.elapsedSince(stepStartTime),
                    ),
                )
                // Navigation waits model.endTime, while release and showSuccess run at once, so
                // the success view shows first.
                scope.launch {
                    delay(model.endTime)
                    view.navigateNext()
                }
                model.release()
                view.showSuccess()
            } else {
                // A failed capture shows the error after the same model.endTime delay.
                scheduleDelayedShow()
            }
        }
    }

    private fun scheduleDelayedShow() {
        scope.launch {
            delay(model.endTime)
            view.showError()
        }
    }

    /**
     * Handle barcode processing timeout
     * Sends timeout status to analytics and shows error
     */
    private fun onTimeout() {
        sendEvent(analytics, StepResultFactory.createTimeoutStatus())
        view.showError()
    }

    /**
     * Handle barcode step entry
     * Resets step timer and sends initial state
     *
     * @param step The barcode capture step
     */
    override fun onStepChanged(step: CaptureStep) {
        stepStartTime = clock.now()
        sendEvent(analytics, StepResultFactory.getBarcodeStep())
    }

    /**
     * Handle barcode scanning errors
     * Logs the error, reports it to the error service and analytics, and shows the error view
     *
     * @param error The error that occurred during barcode scanning
     */
    override fun onScanError(error: Throwable) {
        barcodeLogger.error("Barcode scan failed", error)
        sendEvent(analytics, StepResultFactory.createErrorStatusFromError())
        errorReporter.logError(
            error = error,
            feature = ErrorCategory.BARCODE
        )
        view.showError()
    }
}
