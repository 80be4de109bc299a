/*
 * Builds the title and instruction text for the document-selection screen from localized strings.
 * present takes the title from the preselected document type alone. The instruction comes from a
 * two-level lookup: the preselected type picks a helper, and that helper picks a string by the
 * detected type. Types match only as exact uppercase strings, and anything unmatched falls back to
 * the generic title or subtitle.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class DocumentLabels @Inject constructor(
    private val strings: LocalizedStrings,
) : DocumentSelectFlow {

    /**
     * A detected type equal to the preselected one (ID_CARD here) has no case, so it yields the
     * generic subtitle; the other helpers behave the same way.
     */
    private fun idCardSubtitle(detectedDocumentType: String): CharSequence = when (detectedDocumentType) {
        "RESIDENCE_PERMIT" -> strings.idCardResidencePermitSubtitle()
        "PASSPORT" -> strings.idCardPassportSubtitle()
        "DRIVERS_LICENSE" -> strings.idCardDriversLicenseSubtitle()
        else -> strings.genericDocumentSubtitle()
    }

    private fun residencePermitSubtitle(detectedDocumentType: String): CharSequence = when (detectedDocumentType) {
        "DRIVERS_LICENSE" -> strings.residencePermitDriversLicenseSubtitle()
        "ID_CARD" -> strings.residencePermitIdCardSubtitle()
        "PASSPORT" -> strings.residencePermitPassportSubtitle()
        else -> strings.genericDocumentSubtitle()
    }

    private fun passportSubtitle(detectedDocumentType: String): CharSequence = when (detectedDocumentType) {
        "DRIVERS_LICENSE" -> strings.passportDriversLicenseSubtitle()
        "ID_CARD" -> strings.passportIdCardSubtitle()
        "RESIDENCE_PERMIT" -> strings.passportResidencePermitSubtitle()
        else -> strings.genericDocumentSubtitle()
    }

    private fun detectedSubtitle(detectedDocumentType: String): CharSequence = when (detectedDocumentType) {
        "ID_CARD" -> strings.driversLicenseIdCardSubtitle()
        "RESIDENCE_PERMIT" -> strings.driversLicenseResidencePermitSubtitle()
        "PASSPORT" -> strings.driversLicensePassportSubtitle()
        else -> strings.genericDocumentSubtitle()
    }

    private fun preselectedTitle(preselectedDocumentType: String): CharSequence = when (preselectedDocumentType) {
        "ID_CARD" -> strings.preselectedIdCardTitle()
        "DRIVERS_LICENSE" -> strings.preselectedDriversLicenseTitle()
        "RESIDENCE_PERMIT" -> strings.preselectedResidencePermitTitle()
        "PASSPORT" -> strings.preselectedPassportTitle()
        else -> strings.genericDocumentTitle()
    }

    /**
     * Example: preselected PASSPORT with detected ID_CARD goes to passportSubtitle and returns
     * passportIdCardSubtitle. A DRIVERS_LICENSE preselection is handled by detectedSubtitle.
     */
    private fun subtitleFor(
        preselectedDocumentType: String,
        detectedDocumentType: String
    ): CharSequence = when (preselectedDocumentType) {
        "ID_CARD" -> idCardSubtitle(detectedDocumentType)
        "PASSPORT" -> passportSubtitle(detectedDocumentType)
        "DRIVERS_LICENSE" -> detectedSubtitle(detectedDocumentType)
        "RESIDENCE_PERMIT" -> residencePermitSubtitle(detectedDocumentType)
        else -> strings.genericDocumentSubtitle()
    }

    /**
     * An unknown preselected type gives both the generic title and the generic subtitle, whatever
     * the detected type is.
     */
    override fun present(args: DocumentSelectFlow.DocumentSelectArgs): DocumentSelectFlow.DocumentSelectContent {
        return DocumentSelectFlow.DocumentSelectContent(
            title = preselectedTitle(args.preselectedDocumentType),
            instruction = subtitleFor(
                preselectedDocumentType = args.preselectedDocumentType,
                detectedDocumentType = args.documentType
            )
        )
    }
}
