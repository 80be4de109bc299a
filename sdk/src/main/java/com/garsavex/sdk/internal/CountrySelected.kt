/*
 * Defines the country_selected analytics event. Its payload carries the geo-IP country, the chosen
 * country and preselection details, and Moshi serializes them under the JSON names shown.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class CountrySelected(
    override val payload: Payload
) : BarcodeAnalyticsEvent(name = "country_selected") {


    data class Payload(
        @Json(name = "geoip_country") val geoipCountry: String?,
        @Json(name = "country") val country: String?,
        @Json(name = "preselected_value") val preselectedValue: String?,
        @Json(name = "preselected") val preselected: Boolean?
    ) : EventPayload

    companion object {
        /**
         * Wraps the four values unchanged in a Payload, and any of them may be null.
         */
        fun create(geoipCountry: String?, country: String?, preselectedValue: String?, preselected: Boolean?): CountrySelected {
            return CountrySelected(Payload(geoipCountry, country, preselectedValue, preselected))
        }
    }
}
