/*
 * Builds the ordered list of screens for a verification flow. invoke first picks the inflow steps,
 * either from the session data or from the PoaStep path. It then records those steps with the
 * start data in VerificationState and assembles the screens from feature flags and session data.
 * If no steps are found, the failure is logged and no screens are returned at all.
 */
package com.garsavex.sdk.internal

internal class FlowStepsProvider(
    private val featureFlags: FeatureFlags,
    private val analytics: Analytics,
    private val startSessionData: StartSessionData,
    private val verificationState: VerificationState,
    private val getSessionFlowSteps: GetSessionFlowSteps,
    private val getNonDocumentFlowSteps: PoaStep,
    private val errorReporter: ErrorReporter,
) : ResultSupplier<List<FlowScreen>> {
    override fun invoke(): List<FlowScreen> {
        val flowSteps: List<InflowStep>
        // Session-based steps are used only when the non-document flow is off and session data
        // exists; otherwise PoaStep runs with whether final data is present.
        if (!featureFlags.nonDocumentFlowEnabled &&
            (SessionStateHelper.hasSessionData(startSessionData))
        ) {
            flowSteps = getSessionFlowSteps.execute(GetSessionFlowSteps.Params(startSessionData))
        } else {
            flowSteps = getNonDocumentFlowSteps.execute(PoaStep.State(SessionStateHelper.hasFinalData(startSessionData)))
        }
        if (flowSteps.isEmpty()) {
            errorReporter.logError(IllegalStateException("No steps found for flow"), ErrorCategory.NAVIGATION)
            return emptyList()
        }
        // The steps are recorded only after the empty check, so VerificationState never receives
        // an empty step list from this method.
        verificationState.withStartSessionData(startSessionData, flowSteps)

        return buildStepList(startSessionData)
    }

    private fun buildStepList(sessionData: StartSessionData): List<FlowScreen> {
        val countryCode = sessionData.countryCode
        // A null country code counts as unsupported; this sends an analytics message and sets
        // isCountryNotSupported.
        val supportedCountry = countryCode != null
        if (!supportedCountry) {
            sendEvent(analytics, SdkMessage.create("Country not supported. Adding country selection step"))
            verificationState.isCountryNotSupported = true
        }

        val nodes: MutableList<FlowScreen> = ArrayList()
        nodes.add(FlowScreen.Intro)

        // Example: with all flags off, no country code and no final data, the list is Intro,
        // CountrySelect, Flow, Upload.
        if (!featureFlags.nonDocumentFlowEnabled && !supportedCountry &&
            !SessionStateHelper.hasFinalData(sessionData)
        ) {
            nodes.add(FlowScreen.CountrySelect)
        }

        if (featureFlags.documentSelectEnabled && featureFlags.nonDocumentFlowEnabled) {
            nodes.add(FlowScreen.DocumentSelect)
        }

        // This reads the startSessionData field rather than the parameter; the only call passes
        // that same field.
        if (SessionStateHelper.hasFinalData(startSessionData) && featureFlags.poaDocumentSelectEnabled) {
            nodes.add(FlowScreen.PoaDocumentSelect)
        }

        // Intro always comes first, and Flow and Upload are always present; only Finished may
        // follow Upload.
        nodes.add(FlowScreen.Flow)
        nodes.add(FlowScreen.Upload)
        if (featureFlags.finishedScreenEnabled) {
            nodes.add(FlowScreen.Finished)
        }
        return nodes
    }
}
