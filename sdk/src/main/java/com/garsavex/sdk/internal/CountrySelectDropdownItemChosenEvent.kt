/*
 * Defines the analytics event recorded when a country is picked from the dropdown. create builds
 * the event, and its payload carries the GeoIP country and the chosen country under the snake_case
 * JSON names set by the Moshi annotations.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class CountrySelectDropdownItemChosenEvent(
    override val payload: CountryPayload
) : BarcodeAnalyticsEvent("country_select_dropdown_item_chosen") {
    companion object {
        /**
         * Passes both arguments into the payload unchanged and unchecked.
         */
        fun create(geoipCountry: String?, country: String?): CountrySelectDropdownItemChosenEvent {
            return CountrySelectDropdownItemChosenEvent(CountryPayload(geoipCountry, country))
        }
    }

    /**
     * Both countries are nullable and sent as given. Either may be null independently of the
     * other.
     */
    data class CountryPayload(
        @Json(name = "geoip_country")
        val geoipCountry: String?,
        @Json(name = "country")
        val country: String?
    ) : EventPayload {
        override fun toString(): String = "Payload(geoipCountry=$geoipCountry, country=$country)"
    }

    override fun toString(): String = "CountrySelectDropdownItemChosen(payload=$payload)"
}
