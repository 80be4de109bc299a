package com.garsavex.sdk.internal

internal interface SelfieRequest : ArgsResultMapper<SelfieRequest.SelfieRequestParams, UnsupportedReason> {
    /**
     * This is a plain class rather than a data class, so equality is by identity.
     */
    class SelfieRequestParams constructor(
        val selectedCountry: Country,
        val capabilitiesNfc: UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.Nfc?,
        val didSpecimenDetection: Boolean,
    )
}
