package com.garsavex.sdk.internal

/** Why NFC can't be used for the chosen country's document (null when it can). */
internal interface GetNfcNotAvailableReason : ArgsResultMapper<GetNfcNotAvailableReason.Params, UnsupportedReason?> {
    /**
     * This is a plain class rather than a data class, so equality is by identity.
     */
    class Params constructor(
        val selectedCountry: Country,
        val capabilitiesNfc: UploadResponse.Image.Specimen.Capabilities.Nfc?,
        val didSpecimenDetection: Boolean,
    )
}
