/*
 * Decides why NFC reading cannot be used, or returns null when it can. It checks country,
 * permission, device, document and a feature flag in a fixed order, and the first match wins.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class DocumentSupportChecker @Inject constructor(
    private val flags: FeatureFlags,
    private val permissions: PermissionsRequester,
    private val nfcClient: NfcClient,
) : GetNfcNotAvailableReason {

    private fun isNfcPermissionDenied() = !permissions.isGranted(Permission.Nfc)

    private fun isNfcClientUnavailable() = !nfcClient.isAvailable()

    /**
     * True when the selected country code matches no entry in the flag list, ignoring case. For
     * example, with list ["IN"], code "in" passes, and an empty list marks every country.
     */
    private fun isCountryUnsupported(args: GetNfcNotAvailableReason.Params) =
        flags.unsupportedCountries().none { it.equals(args.selectedCountry.code, true) }

    /**
     * With the flag on, explicit capabilities decide, and supported null or false counts as
     * unsupported. Without capabilities, a prior specimen detection marks the document
     * unsupported.
     */
    private fun isDocumentUnsupported(args: GetNfcNotAvailableReason.Params): Boolean {
        return if (flags.isEnabled()) {
            val capabilities = args.capabilitiesNfc

            if (capabilities != null) {
                capabilities.supported != true
            } else {
                args.didSpecimenDetection
            }
        } else {
            false
        }
    }

    override fun map(args: GetNfcNotAvailableReason.Params): UnsupportedReason? {
        return when {
            isCountryUnsupported(args) -> UnsupportedReason.COUNTRY_UNSUPPORTED
            isNfcPermissionDenied() -> UnsupportedReason.APP_UNSUPPORTED
            isNfcClientUnavailable() -> UnsupportedReason.DEVICE_UNSUPPORTED
            isDocumentUnsupported(args) -> UnsupportedReason.DOCUMENT_UNSUPPORTED
            // Reached only when the flag is off and every earlier check passes, since
            // isDocumentUnsupported returns false while the flag is off.
            isFlagDisabled() -> UnsupportedReason.FLAG_DISABLED
            else -> null
        }
    }

    private fun isFlagDisabled() = !flags.isEnabled()
}
