/*
 * Defines every action the verification flow's MVI model can receive, as one sealed hierarchy
 * whose private constructor keeps all subclasses in this file, so a `when` over FlowAction can be
 * exhaustive. Each subclass hands a display name to MviModel.Action, and most build it from their
 * payload, so logs show the values carried. Payload-free actions are singleton objects. Actions
 * with data are mostly data classes compared by value; ShowFileSelection compares its array by
 * content, and the plain classes compare by reference.
 */
package com.garsavex.sdk.internal

import android.net.Uri
import com.garsavex.Result
import java.io.File
import kotlinx.coroutines.Deferred

sealed class FlowAction private constructor(
    displayName: String
) : MviModel.Action(displayName) {

    object StartFlow : FlowAction("StartFlow")

    /**
     * Carries both an outcome flag and a non-null error, so a successful end still has to supply
     * some Result.Error value.
     */
    internal data class EndAuthentication(
        val success: Boolean,
        val error: Result.Error
    ) : FlowAction("EndAuthentication[success=$success, error=$error]")

    internal data class ErrorAction(val error: Int) : FlowAction("Error[$error]")

    internal data class ClearError(val error: Int) : FlowAction("ClearError")

    object ResetPhotoCapturing : FlowAction("ResetPhotoCapturing")

    object OpenUploadView : FlowAction("OpenUploadView")
    object SelectAnotherDocument : FlowAction("SelectAnotherDocument")

    internal object StepSkipped : FlowAction("StepSkipped")

    /**
     * Plain class, so two instances with the same MrzInfo are not equal.
     */
    internal class PendingMrzInfoAvailable(val mrzInfo: MrzInfo) :
        FlowAction("PendingMrzInfoAvailable[$mrzInfo]")

    internal object AddressPhotoCaptured : FlowAction("AddressPhotoCaptured")

    internal object AddressFileSelected : FlowAction("AddressFileSelected")

    internal object PhotoCaptured : FlowAction("PhotoCaptured")

    /**
     * The display name shows only the file path, not the file's contents.
     */
    internal class MrtdScanned(val nfcData: File) :
        FlowAction("MrtdScanned[${nfcData.path}]")

    internal object BarcodeScanFinished : FlowAction("BarcodeScanFinished")
    internal object BarcodeScanSkipped : FlowAction("BarcodeScanSkipped")

    internal object QrCodeScanFinished : FlowAction("QrCodeScanFinished")
    internal object QrCodeScanSkipped : FlowAction("QrCodeScanSkipped")

    /**
     * The default joinToString separator gives names like
     * "InflowAtEndDone[confirmedInflowSteps=[A, B]]" for two steps whose display names are A and
     * B.
     */
    internal data class InflowAtEndDone(
        val confirmedInflowSteps: List<CaptureStep>
    ) : FlowAction(
        "InflowAtEndDone[confirmedInflowSteps=[${confirmedInflowSteps.joinToString { it.displayName }}]]"
    )

    /**
     * Holds the step to redo together with the steps already confirmed, which InflowAtEndDone
     * carries too.
     */
    internal data class RedoFlowWith(
        val step: CaptureStep,
        val confirmedInflowSteps: List<CaptureStep>
    ) : FlowAction(
        "RedoFlowWith[step=${step.displayName}, confirmedInflowSteps=[${confirmedInflowSteps.joinToString { it.displayName }}]]"
    )

    internal class ConfirmFlowCancellationDialog(val page: PageType) : FlowAction(
        "ConfirmFlowCancellationDialog[page=$page]"
    )

    /**
     * The file is left out of the display name, though it still counts toward data-class equality.
     */
    internal data class VideoFileReady(
        val configuration: VideoConfiguration,
        val file: File,
        val timestamp: Long,
        val duration: Long
    ) : FlowAction("VideoFileReady[configuration=$configuration, timestamp=$timestamp, duration=$duration]")

    /**
     * The Deferred is compared by reference, so two starts are equal only when they share the same
     * completion object.
     */
    internal data class VideoRecordingStart(val recordingCompletion: Deferred<Boolean>) : FlowAction("VideoRecordingStart")
    internal data class VideoCaptureFailed(val failure: RecordingFailure) : FlowAction("VideoCaptureFailed[failure=$failure]")

    internal object AudioRecordingFailed : FlowAction("AudioRecordingFailed")

    internal data class FilesSelected(val selectedFiles: List<Uri>) :
        FlowAction("FilesSelected[selectedFiles=$selectedFiles]")

    internal class ShowFileSelection(val supportedFileTypes: Array<String>?)
        : FlowAction("ShowFileSelection[supportedFileTypes=${supportedFileTypes?.contentToString()}]") {

        // Arrays are compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other gives a null javaClass here, so comparing with null returns false.
            if (javaClass != other?.javaClass) return false

            other as ShowFileSelection

            if (supportedFileTypes != null) {
                if (other.supportedFileTypes == null) return false
                if (!supportedFileTypes.contentEquals(other.supportedFileTypes)) return false
            } else if (other.supportedFileTypes != null) return false

            return true
        }

        // Null hashes to 0, and arrays with equal content give equal hashes, matching equals.
        override fun hashCode(): Int = supportedFileTypes?.contentHashCode() ?: 0
    }

    internal object FilesSelectionCancelled : FlowAction("FilesSelectionCancelled")

    // The step runner's own actions (VerificationFlowViewModel)
    object StartFirstStep : FlowAction("StartFirstStep")
    object Submitted : FlowAction("Submitted")
    object Retried : FlowAction("Retried")
    object Continued : FlowAction("Continued")
    object Resumed : FlowAction("Resumed")
    object StepCompleted : FlowAction("StepCompleted")
    object AdvanceStep : FlowAction("AdvanceStep")
    object NextButtonClick : FlowAction("NextButtonClick")
    object GoBack : FlowAction("GoBack")
    object AddAadhaarNumberStep : FlowAction("AddAadhaarNumberStep")
    /**
     * Plain class, so equality is by reference; isPhoto is false unless the caller passes it.
     */
    internal class MediaCaptured(val file: File, val isPhoto: Boolean = false) : FlowAction("MediaCaptured[${file.path}]")
    internal data class ShowWarning(val warning: Int) : FlowAction("ShowWarning[$warning]")
    internal data class ShowInfo(val info: Int) : FlowAction("ShowInfo[$info]")
}
