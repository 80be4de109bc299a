package com.garsavex.sdk.internal

internal interface SelfieRequest : ArgsResultMapper<SelfieRequest.SelfieRequestParams, UnsupportedReason?> {
    /**
     * This is a plain class rather than a data class, so equality is by identity.
     */
    class SelfieRequestParams constructor(
        val selectedCountry: Country,
        val capabilitiesNfc: UploadResponse.Image.Specimen.Capabilities.Nfc?,
        val didSpecimenDetection: Boolean,
    )
}
