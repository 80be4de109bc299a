/*
 * Defines a use case that maps document options, such as type, NFC, proof of address, QR code,
 * barcodes and excluded contexts, to a list of steps.
 */
package com.garsavex.sdk.internal

internal interface DocumentStepsUseCase : ArgsResultMapper<DocumentStepsUseCase.Args, List<InflowStep>> {

    data class Args(
        val documentType: String,
        val addNfcStep: Boolean,
        val poaEnabled: Boolean,
        val isPoaDecidedOrSubmitted: Boolean = false,
        val qrCodeStep: QrCodeStep? = null,
        val barcodes: List<UploadResponse.Image.Specimen.Capabilities.Barcode>?,
        val excludedContexts: List<String>?,
    )
}
