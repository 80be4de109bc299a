package com.garsavex.sdk.internal

/**
 * Sealed, so every subclass is declared in this module and a when over the events can be
 * exhaustive.
 */
internal sealed class FlowEvent : FeatureEffect {
    /** In-flow feedback (InflowInteractor → InflowPresenter): the steps are confirmed, the flow moves on. */
    class ViewStateNavigate(val confirmedSteps: List<InflowStep>) : FlowEvent()

    /** The feedback of one step: the captured image and what the server found wrong with it. */
    class ViewStateShow(val image: ImageSource, val step: InflowStep, val isFirstTry: Boolean, val stepResult: UploadFeedback) : FlowEvent()

    /** Uploads still running: the instructions show until they end. */
    object ViewStateRefresh : FlowEvent()

    object ViewStateFinished : FlowEvent()

    /** The user retakes the step. */
    class ViewStateError(val step: InflowStep, val confirmedSteps: List<InflowStep>) : FlowEvent()

    // What the capture presenters tell the Flow screen (ModelEventForwarder → FlowModel)
    class VerificationResult(val success: Boolean, val error: com.garsavex.Result.Error?) : FlowEvent()
    class ErrorCode(val error: Int) : FlowEvent()
    class Error(val error: Int) : FlowEvent()
    object Back : FlowEvent()
    object Finish : FlowEvent()
    object Retry : FlowEvent()
    object Close : FlowEvent()
    object Complete : FlowEvent()
    object Start : FlowEvent()
    object Stop : FlowEvent()
    object Warning : FlowEvent()
    object Info : FlowEvent()
    class MrzInfo(val mrzInfo: com.garsavex.sdk.internal.MrzInfo) : FlowEvent()
    class NfcData(val nfcData: java.io.File) : FlowEvent()
    class InflowStepsConfirmed(val confirmedInflowSteps: List<InflowStep>) : FlowEvent()
    class StepConfirmed(val step: InflowStep, val confirmedInflowSteps: List<InflowStep>) : FlowEvent()
    class Page(val page: PageType) : FlowEvent()
    class FileTypesSupported(val supportedFileTypes: Array<String>?) : FlowEvent()
}
