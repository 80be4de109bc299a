package com.garsavex.sdk.internal

/**
 * The capture steps of a session with a document: those of its document type (planned by
 * DocumentStepPlanner), with the NFC step when the checker finds nothing against it. Without one,
 * the front of a document not yet known: the document detected on its photo gives the steps.
 */
internal interface GetSessionFlowSteps : ArgsResultMapper<GetSessionFlowSteps.Params, List<InflowStep>> {
    class Params(val startSessionData: StartSessionData)
}

internal class DocumentSelectionProvider @javax.inject.Inject constructor(
    private val getDocumentFlowSteps: DocumentStepsUseCase,
    private val nfcCheck: GetNfcNotAvailableReason,
) : GetSessionFlowSteps {
    override fun map(args: GetSessionFlowSteps.Params): List<InflowStep> {
        val data = args.startSessionData
        val documentType = data.preselectedDocument ?: return listOf(InflowStep.TAKE_UNKNOWN_DOCUMENT_FRONT)
        val country = data.preselectedCountry?.let { data.findCountryByCode(it) }
        val addNfcStep = country != null &&
            nfcCheck.map(GetNfcNotAvailableReason.Params(country, null, false)) == null
        return getDocumentFlowSteps.map(
            DocumentStepsUseCase.Args(
                documentType = documentType,
                addNfcStep = addNfcStep,
                poaEnabled = data.hasFinalData(),
                barcodes = null,
                excludedContexts = null,
            )
        )
    }
}
