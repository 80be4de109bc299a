/*
 * Builds the ordered list of InflowStep values that a verification walks through, driven by
 * FeatureFlags and the per-document args. Outside the passport flow, the list starts with the
 * capture steps from collectDocumentSteps. After that come the NFC scan (passport flow only), an
 * optional POA step, the portrait, and finally a document step. Inside collectDocumentSteps, each
 * back-side step is skipped when document-back is listed in the excluded contexts.
 */
package com.garsavex.sdk.internal

import java.util.LinkedList
import javax.inject.Inject

internal class DocumentStepPlanner
@Inject constructor(
        private val flags: FeatureFlags
) : DocumentStepsUseCase {
    override fun map(
            args: DocumentStepsUseCase.Args
    ): List<InflowStep> = LinkedList<InflowStep>().apply {
        if (!flags.isPassportFlow) {
            val passportDocumentStep = collectDocumentSteps(
                    flags = flags,
                    documentType = args.documentType,
                    addNfcStep = args.addNfcStep,
                    qrCodeStep = args.qrCodeStep,
                    barcodes = args.barcodes,
                    excludedContexts = args.excludedContexts,
            )
            addAll(passportDocumentStep)
        }

        // In the passport flow, the NFC step depends on this flag alone. args.addNfcStep only
        // applies in the non-passport branch above.
        if (flags.isNfcEnabled && flags.isPassportFlow) {
            add(InflowStep.SCAN_NFC_OF_MRTD_PASSPORT)
        }

        // Add POA step right before the take-portrait step
        if (args.poaEnabled && !args.isPoaDecidedOrSubmitted) {
            add(InflowStep.fromFlags(flags = flags))
        }

        if (flags.isPortraitEnabled) {
            add(InflowStep.TAKE_PORTRAIT)
        }

        if (flags.isDocumentStepEnabled && !flags.isPassportFlow) {
            add(CaptureStepResolver.resolveDocumentStep(args.documentType))
        }
    }

    private fun collectDocumentSteps(
            flags: FeatureFlags,
            documentType: String,
            addNfcStep: Boolean,
            qrCodeStep: QrCodeStep?,
            barcodes: List<UploadResponse.Image.Specimen.Capabilities.Barcode>?,
            excludedContexts: List<String>?,
    ): List<InflowStep> = LinkedList<InflowStep>().apply {
        add(CaptureStepResolver.instance.resolveFrontStep(documentType))

        // The comparison ignores case, so Passport or passport also matches.
        if ("PASSPORT".equals(documentType, ignoreCase = true) && flags.isPassportSignatureEnabled) {
            add(InflowStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE)
        }

        // A PDF417 barcode counts only when barcode scanning is enabled, and null barcodes act as
        // an empty list. The result also decides which back step resolveBackStep picks.
        val hasPdf417Barcode: Boolean = flags.isBarcodeScanEnabled && barcodes.orEmpty().any {
            it.name == UploadResponse.Image.Specimen.Capabilities.BarcodeType.PDF_417
        }
        if (hasPdf417Barcode) {
            add(InflowStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK)
            if (!isDocumentBackExcluded(excludedContexts)) {
                add(InflowStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE)
            }
        }
        qrCodeStep?.let {
            if (qrCodeStep.enabled) {
                val step: InflowStep = when (qrCodeStep.side) {
                    QrCodeStep.QrCodeSide.BACK -> InflowStep.SCAN_QRCODE_BACK
                    QrCodeStep.QrCodeSide.FRONT -> InflowStep.SCAN_QRCODE_FRONT
                }

                // An enabled front-side QR scan is always added. A back-side one is dropped when
                // document-back is excluded.
                when (step) {
                    InflowStep.SCAN_QRCODE_BACK -> {
                        if (!isDocumentBackExcluded(excludedContexts)) {
                            add(step)
                        }
                    }
                    else -> add(step)
                }
            }
        }

        if (!isDocumentBackExcluded(excludedContexts)) {
            // resolveBackStep can return null, and then no back step is added.
            CaptureStepResolver.resolveBackStep(documentType, hasPdf417Barcode)?.let { add(it) }
        }

        if (addNfcStep) {
            add(InflowStep.SCAN_NFC_OF_MRTD_PASSPORT)
        }
    }

    // A null list of excluded contexts means nothing is excluded.
    private fun isDocumentBackExcluded(excludedContexts: List<String>?) = excludedContexts?.contains(
            "document-back"
    ) ?: false
}
