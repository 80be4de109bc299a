package com.garsavex.sdk.internal

import com.garsavex.Result
import java.io.File

/**
 * Callbacks through which flow screens report page changes, errors, captured data, confirmed steps
 * and the verification result to their host.
 */
internal interface FlowHost {
    fun onPage(page: PageType)
    fun onHelp() {}
    fun onInfo()
    fun onError(error: Int)
    fun onErrorCode(error: Int)
    fun onErrorStatus() {}
    fun onFaceCapture() {}
    fun onFlash() {}
    fun onPermission() {}
    fun onQuality() {}
    fun onFrame() {}
    fun onPortrait() {}
    fun onMrzInfo(mrzInfo: MrzInfo)
    fun onStepConfirmed(step: CaptureStep, confirmedInflowSteps: List<CaptureStep>)
    fun onNfcData(nfcData: File)

    /** A photo of the step, stored: the flow uploads it and goes on. */
    fun onMediaCaptured(photo: File)
    fun onInflowStepsConfirmed(confirmedInflowSteps: List<CaptureStep>)
    fun onVerificationResult(success: Boolean, error: Result.Error?)
    fun onFileTypesSupported(supportedFileTypes: Array<String>?)
    fun onBack()
    fun onFinish()
    fun onRetry()
    fun onClose()
    fun onComplete()
    fun onStart()
    fun onStop()
    fun onWarning()

    /** The capture was cancelled: the step is closed. */
    fun onCancelled() = onClose()

    /** The step is done: the flow goes on. */
    fun onContinue() = onComplete()
}
