/*
 * Parcelable bundle of verification sessions, feature flags, and language, country and network
 * details, with derived properties that pick the session's country.
 */
package com.garsavex.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class StartSessionData(
    val idvSession: VerificationSession?,
    val poaSession: VerificationSession?,
    val featureFlags: FeatureFlags,
    val vendorName: String? = null,
    val preselectedCountry: String? = null,
    val preselectedDocument: String? = null,
    val resubmittedSession: VerificationRejectionCategory? = null,
    val introsLanguage: String? = null,
    val dynamicStrings: Strings = Strings(null),
    val waitingRoomInfo: WaitingRoomNetworkModel? = null,
    val supportedCountries: List<Country>? = null,
    val geoIp: GeoIp = GeoIp(),
    val tosUrl: String,
    private val matchIpCountry: Country? = null,
): Parcelable {

    /**
     * Recomputed on each read. An explicit matchIpCountry wins; otherwise geoIp.country is looked
     * up with findCountryByCode only when that code and a non-empty supportedCountries list both
     * exist, so a present code with an empty list gives null.
     */
    val matchedIpCountry: Country? get() {
        return if (matchIpCountry == null) {
            val countryCode = geoIp.country
            if (countryCode != null && supportedCountries != null && supportedCountries.isNotEmpty()) {
                findCountryByCode(countryCode)
            } else {
                null
            }
        } else {
            matchIpCountry
        }
    }

    /** The session's country: the preselected one, else the one matched from the IP. */
    val countryCode: String? get() = preselectedCountry ?: matchedIpCountry?.code

    companion object
}
