package com.garsavex.sdk.internal

import com.garsavex.Result
import java.io.File

/**
 * Callbacks through which flow screens report page changes, errors, captured data, confirmed steps
 * and the verification result to their host.
 */
internal interface FlowHost {
    fun onPage(page: PageType)
    fun onHelp()
    fun onInfo()
    fun onError(error: Int)
    fun onErrorCode(error: Int)
    fun onErrorStatus()
    fun onFaceCapture()
    fun onFlash()
    fun onPermission()
    fun onQuality()
    fun onFrame()
    fun onPortrait()
    fun onMrzInfo(mrzInfo: MrzInfo)
    fun onStepConfirmed(step: CaptureStep, confirmedInflowSteps: List<CaptureStep>)
    fun onNfcData(nfcData: File)
    fun onInflowStepsConfirmed(confirmedInflowSteps: List<CaptureStep>)
    fun onVerificationResult(success: Boolean, error: Result.Error?)
    fun onFileTypesSupported(supportedFileTypes: Array<String>)
}
