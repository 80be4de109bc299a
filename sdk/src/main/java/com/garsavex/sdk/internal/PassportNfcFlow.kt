/*
 * Runs a passport chip-reading session as a flow that reacts to ScanState events from one channel
 * and emits PassportNfcFlowState steps and outcomes. process may first replace the extracted MRZ
 * with one returned by uploading the queued front image. It then gets a password: a CAN entry for
 * upload-only document types, or the MRZ, with an MRZ review first when the MRZ gives no password.
 * runMainFlow then repeats scan rounds while a password exists. Every helper reads the same
 * channel in turn and drops the events it does not handle.
 */
package com.garsavex.sdk.internal

import java.io.File
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class PassportNfcFlow(
    private val analytics: Analytics,
    private val uploadManager: UploadManager,
    private val errorReporter: ErrorReporter,
    private val featureFlags: FeatureFlags,
    private val extractedMrzInfo: MrzInfo,
    private val selectedDocumentType: DocumentType?,
) {
    fun process(input: Channel<ScanState>): Flow<PassportNfcFlowState> = flow {
        var mrzInfo: MrzInfo = extractedMrzInfo
        val queuedFront = uploadManager.mediaForContext(PhotoContext.DOCUMENT_FRONT.mainContext)

        // The upload runs only when the MRZ needs backend data and a front image is queued under
        // the main front context; otherwise the extracted MRZ is kept.
        if (mrzInfo.needsBackendMrz() && queuedFront != null) {
            mrzInfo = submitMediaWithTimeout(media = queuedFront, pendingMrz = mrzInfo)
        }

        val password: NfcPassword? =
            if (DocumentTypeChecks.isUploadOnly(selectedDocumentType)) {
                // Upload-only types wait for a TimeoutState before asking for the CAN, so this
                // branch always returns a CanPassword as the password and never null.
                collectUntilDone(input)
                collectUntilResult(input)
            } else {
                if (mrzInfo.mrzPassword() == null) {
                    mrzInfo = readWithMrz(input, mrzInfo, skippable = false)
                }
                // This can still be null if the reviewed MRZ gives no password, and then
                // runMainFlow ends without scanning.
                resolveNfcPassword(mrzInfo)
            }

        runMainFlow(mrzInfo, password, selectedDocumentType, input)
    }

    private suspend fun FlowCollector<PassportNfcFlowState>.runMainFlow(
        pendingMrzInfo: MrzInfo,
        nfcPassword: NfcPassword?,
        selectedDocumentType: DocumentType?,
        input: Channel<ScanState>,
    ) {
        var mrzInfo = pendingMrzInfo
        var password = nfcPassword
        // Counts only restarts that go back through MRZ review; upload-only restarts leave it
        // unchanged.
        var retryCount = 0

        // Each restart obtains a new password; the flow ends once none can be resolved
        while (password != null) {
            var scannedData: File? = null
            runNfcScan(input)
            emit(PassportNfcFlowState.Step.Scanning(password))

            // Only RestartState breaks this loop; every other event emits an outcome or is
            // ignored, and reading goes on.
            while (true) {
                when (val state = input.receive()) {
                    ScanState.StartState -> emit(PassportNfcFlowState.Outcome.Cancelled)

                    ScanState.DoneState -> emit(PassportNfcFlowState.Outcome.Continue)

                    is ScanState.RestartState -> {
                        if (DocumentTypeChecks.isUploadOnly(selectedDocumentType)) {
                            password = collectUntilResult(input)
                        } else {
                            retryCount += 1
                            // Review becomes skippable only after more restarts than the flag
                            // allows; with a limit of 2, the first two restarts pass false and the
                            // third passes true.
                            val skippable = retryCount > featureFlags.nfcMaxRetries()
                            mrzInfo = readWithMrz(input, mrzInfo, skippable)
                            password = resolveNfcPassword(mrzInfo)
                        }
                        break
                    }

                    ScanState.UnsupportedState -> emit(PassportNfcFlowState.Outcome.ShowError(ErrorType.GENERIC))

                    is ScanState.RetryState -> {
                        emit(PassportNfcFlowState.Outcome.Retry)
                    }

                    is ScanState.NfcScanSuccess -> {
                        // Kept so that a later CancelState in the same round can report it; each
                        // new round starts again with null.
                        scannedData = state.data
                    }

                    is ScanState.Exit ->
                        emit(PassportNfcFlowState.Outcome.Exit(state.error))

                    is ScanState.CancelState -> {
                        // Copied into a local val so that the non-null smart cast holds for the
                        // emitted value.
                        val data = scannedData
                        if (data != null) {
                            emit(PassportNfcFlowState.Outcome.ScanSuccess(data))
                        } else {
                            errorReporter.logError(
                                IllegalStateException("data null"),
                                ErrorCategory.NFC,
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private suspend fun FlowCollector<PassportNfcFlowState>.collectUntilResult(
        input: Channel<ScanState>,
    ): CanPassword {
        emit(PassportNfcFlowState.Step.Finish)
        while (true) {
            when (val state = input.receive()) {
                ScanState.StartState -> emit(PassportNfcFlowState.Outcome.Cancelled)
                is ScanState.CanPasswordInput -> return state.canPassword
                else -> Unit
            }
        }
    }

    private suspend fun FlowCollector<PassportNfcFlowState>.collectUntilDone(input: Channel<ScanState>) {
        emit(PassportNfcFlowState.Step.Loading)
        while (true) {
            when (val state = input.receive()) {
                ScanState.StartState -> emit(PassportNfcFlowState.Outcome.Cancelled)
                // TimeoutState is the only event that returns from here; StartState and SkipState
                // only emit outcomes.
                ScanState.TimeoutState -> return
                is ScanState.SkipState -> emit(PassportNfcFlowState.Outcome.ShowError(33))
                else -> Unit
            }
        }
    }

    private suspend fun FlowCollector<PassportNfcFlowState>.runNfcScan(input: Channel<ScanState>) {
        val barcodeStep = StepResultFactory.getDocumentStepForBarcode(CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT)
        barcodeStep?.let { trackAnalytics(it, analytics) }

        emit(PassportNfcFlowState.Step.Failed)
        // Returns only on CancelState, after tracking the back step when the factory supplies one;
        // the Scanning step is emitted by runMainFlow afterwards.
        while (true) {
            when (val state = input.receive()) {
                ScanState.StartState -> emit(PassportNfcFlowState.Outcome.Cancelled)
                ScanState.CancelState -> {
                    StepResultFactory.getDocumentStepForBack(CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT)
                        ?.let { trackAnalytics(it, analytics) }
                    return
                }

                else -> Unit
            }
        }
    }

    private suspend fun FlowCollector<PassportNfcFlowState>.readWithMrz(
        input: Channel<ScanState>,
        mrzInfo: MrzInfo,
        skippable: Boolean,
    ): MrzInfo {
        emit(PassportNfcFlowState.Step.MrzReview(mrzInfo, skippable))
        while (true) {
            when (val state = input.receive()) {
                is ScanState.MrzInput -> {
                    // The reviewed MRZ is emitted for storage before it is returned, so the
                    // caller's next password lookup uses it.
                    emit(PassportNfcFlowState.Outcome.StoreMrzInfo(state.info))
                    return state.info
                }
                is ScanState.StartState -> emit(PassportNfcFlowState.Outcome.Cancelled)
                is ScanState.DoneState -> {
                    // DoneState during review sends an error event and Continue but keeps waiting
                    // for MrzInput.
                    analytics.sendEvent(StepResultFactory.getErrorStep())
                    emit(PassportNfcFlowState.Outcome.Continue)
                }
                else -> Unit
            }
        }
    }

    // Takes the MRZ extracted from the uploaded front image if the upload finishes in time
    private suspend fun FlowCollector<PassportNfcFlowState>.submitMediaWithTimeout(
        media: MediaItem,
        pendingMrz: MrzInfo,
    ): MrzInfo {
        emit(PassportNfcFlowState.Step.Intro)
        var updatedMrz = pendingMrz
        // A null result means the upload exceeded the flagged timeout; that case, a status other
        // than Completed or a response that is not an image all keep the pending MRZ.
        val result = withTimeoutOrNull(featureFlags.nfcMrzUploadTimeout()) {
            uploadManager.upload(media)
        }
        val completed = result?.status as? ProcessingState.Completed
        val extracted = completed?.result as? UploadResponse.Image
        val backendMrz = extracted?.mrz
        if (backendMrz != null) {
            updatedMrz = MrzInfo(backendMrz)
            emit(PassportNfcFlowState.Outcome.StoreMrzInfo(updatedMrz))
        }
        return updatedMrz
    }

    private suspend fun FlowCollector<PassportNfcFlowState>.resolveNfcPassword(mrzInfo: MrzInfo): NfcPassword? {
        val password = mrzInfo.mrzPassword()
        // A missing password is logged and shown as a generic error, and null is still returned so
        // that the main loop is skipped or ends.
        if (password == null) {
            errorReporter.logError(
                IllegalStateException("MRZ review produced incomplete MRZ"),
                ErrorCategory.NFC,
            )
            emit(PassportNfcFlowState.Outcome.ShowError(ErrorType.GENERIC))
        }

        return password
    }
}
