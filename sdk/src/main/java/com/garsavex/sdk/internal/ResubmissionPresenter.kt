package com.garsavex.sdk.internal

import javax.inject.Inject

/** The resubmission feedback screen's presenter: tells analytics what was shown and confirmed; back closes the flow. */
internal class ResubmissionPresenter @Inject constructor(
    private val screen: dagger.Lazy<ResubmissionScreen>,
    private val analytics: Analytics,
) : DecisionReasonListener {
    override fun onCancel() = screen.get().closeScreen()

    override fun onReasonSelected(reasonCode: Int?, isFromDecision: Boolean) =
        analytics.sendEvent(ResubmissionFeedbackScreenShown.create(reasonCode?.toString(), isFromDecision))

    override fun onConfirm() = analytics.sendEvent(ResubmissionFeedbackContinueClicked)
}
