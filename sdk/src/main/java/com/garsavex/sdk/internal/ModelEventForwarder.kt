/*
 * Adapts FlowHost callbacks into messages for FlowModel. Each override builds one message from its
 * arguments and sends it at once. The only state is the model handle, shared by all the overrides.
 * Nothing here filters, merges or reorders the calls.
 */
package com.garsavex.sdk.internal

import com.garsavex.Result
import dagger.Lazy
import java.io.File
import javax.inject.Inject

/**
 * Turns each FlowHost callback into a matching FlowEvent sent to FlowModel. The model is a dagger
 * Lazy, so it is created on the first callback rather than at construction, and later callbacks
 * reuse that same instance.
 */
internal class ModelEventForwarder @Inject constructor(
    private val model: Lazy<FlowModel>
) : FlowHost {
    /**
     * The success flag and the optional error go into one event, and a null error is passed along
     * as it is.
     */
    override fun onVerificationResult(success: Boolean, error: Result.Error?) {
        model.get().send(FlowEvent.VerificationResult(success, error))
    }

    /**
     * This is kept apart from onError: this code becomes a FlowEvent.ErrorCode, while onError
     * sends a FlowEvent.Error.
     */
    override fun onErrorCode(error: Int) {
        model.get().send(FlowEvent.ErrorCode(error))
    }

    override fun onBack() {
        model.get().send(FlowEvent.Back)
    }

    override fun onFinish() {
        model.get().send(FlowEvent.Finish)
    }

    override fun onRetry() {
        model.get().send(FlowEvent.Retry)
    }

    override fun onClose() {
        model.get().send(FlowEvent.Close)
    }

    override fun onComplete() {
        model.get().send(FlowEvent.Complete)
    }

    override fun onStart() {
        model.get().send(FlowEvent.Start)
    }

    override fun onStop() {
        model.get().send(FlowEvent.Stop)
    }

    override fun onWarning() {
        model.get().send(FlowEvent.Warning)
    }

    override fun onInfo() {
        model.get().send(FlowEvent.Info)
    }

    override fun onError(error: Int) {
        model.get().send(FlowEvent.Error(error))
    }

    override fun onMrzInfo(mrzInfo: MrzInfo) {
        model.get().send(FlowEvent.MrzInfo(mrzInfo))
    }

    /**
     * Only the File reference is forwarded; nothing is read here.
     */
    override fun onNfcData(nfcData: File) {
        model.get().send(FlowEvent.NfcData(nfcData))
    }

    override fun onMediaCaptured(photo: File) {
        // Unlike the other overrides, this sends a FlowAction rather than a FlowEvent, and it sets
        // isPhoto = true for whatever file arrives.
        model.get().send(FlowAction.MediaCaptured(photo, isPhoto = true))
    }

    override fun onInflowStepsConfirmed(confirmedInflowSteps: List<CaptureStep>) {
        model.get().send(FlowEvent.InflowStepsConfirmed(confirmedInflowSteps))
    }

    /**
     * The single confirmed step goes together with the full confirmed list, and both are passed as
     * received.
     */
    override fun onStepConfirmed(step: CaptureStep, confirmedInflowSteps: List<CaptureStep>) {
        model.get().send(FlowEvent.StepConfirmed(step, confirmedInflowSteps))
    }

    override fun onPage(page: PageType) {
        model.get().send(FlowEvent.Page(page))
    }

    /**
     * A null array is forwarded as null and is not replaced with an empty one.
     */
    override fun onFileTypesSupported(supportedFileTypes: Array<String>?) {
        model.get().send(FlowEvent.FileTypesSupported(supportedFileTypes))
    }
}
