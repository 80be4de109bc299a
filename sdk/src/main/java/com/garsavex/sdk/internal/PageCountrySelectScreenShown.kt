/*
 * Builds the analytics event for the country selection screen, carrying the GeoIP country and
 * whether a country was preselected. The companion create wraps both values in a Payload, whose
 * @Json names give the Moshi keys geoip_country and preselected. Event equality and hashing
 * delegate to Payload, which compares both fields.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Analytics event "country_select_screen_shown". Equality and hash depend only on the payload, so
 * two events with equal payloads compare equal.
 */
class PageCountrySelectScreenShown(
    payload: Payload
) : BaseEvent(
    "country_select_screen_shown"
) {

    override val payload = payload
        get() = field

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageCountrySelectScreenShown) return false

        // Uses Payload.equals, so two separate Payload instances with the same country and flag
        // make equal events.
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // Reuses the payload hash, so equal events always hash alike.
        var result = payload.hashCode()

        return result
    }

    // The printed name leaves out the Page prefix of the class name.
    override fun toString() = "CountrySelectScreenShown(payload=$payload)"

    class Payload(
        @Json(name = "geoip_country")
        val geoipCountry: String?,
        @Json(name = "preselected")
        val preselected: Boolean
    ) : EventPayload {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            // Kotlin's null-safe != makes two null countries compare equal.
            if (geoipCountry != other.geoipCountry) return false

            return preselected == other.preselected
        }

        override fun hashCode(): Int {
            var result = geoipCountry?.hashCode() ?: 0
            // Combines both fields, e.g. geoipCountry null and preselected true gives 0 * 31 + 1 =
            // 1.
            result = result * 31 + if (preselected) 1 else 0

            return result
        }

        override fun toString() = "Payload(geoipCountry=$geoipCountry, preselected=$preselected)"
    }

    companion object {
        fun create(
            geoipCountry: String?,
            preselected: Boolean
        ) = PageCountrySelectScreenShown(
            Payload(
                geoipCountry,
                preselected
            )
        )
    }
}
