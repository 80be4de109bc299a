/*
 * States of the capture flow: idle, started, a summary of one captured step with feedback, a retry
 * of a step, and done with its confirmed steps.
 */
package com.garsavex.sdk.internal

internal sealed class FlowState {
    object Idle : FlowState()
    object Start : FlowState()
    data class Summary(
        val userImage: ImageSource,
        val step: CaptureStep,
        val isFirstTry: Boolean,
        val feedback: UploadFeedback
    ) : FlowState()

    data class Retry(val step: CaptureStep, val confirmedInflowSteps: List<CaptureStep>) : FlowState()

    data class Done(val confirmedInflowSteps: List<CaptureStep>) : FlowState()
}
