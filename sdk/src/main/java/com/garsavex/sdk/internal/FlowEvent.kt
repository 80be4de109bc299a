package com.garsavex.sdk.internal

/**
 * Sealed, so every subclass is declared in this module and a when over the events can be
 * exhaustive.
 */
internal sealed class FlowEvent : FeatureEffect {
    /** In-flow feedback (InflowInteractor → InflowPresenter): the steps are confirmed, the flow moves on. */
    class ViewStateNavigate(val confirmedSteps: List<InflowStep>) : FlowEvent()

    /** The feedback of one step: the captured image and what the server found wrong with it. */
    class ViewStateShow(val image: ConstructorGuard, val step: InflowStep, val isFirstTry: Boolean, val stepResult: UploadFeedback) : FlowEvent()

    /** Uploads still running: the instructions show until they end. */
    object ViewStateRefresh : FlowEvent()

    object ViewStateFinished : FlowEvent()

    /** The user retakes the step. */
    class ViewStateError(val step: InflowStep, val confirmedSteps: List<InflowStep>) : FlowEvent()
}
