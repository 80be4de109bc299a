/*
 * Defines the "consent_screen_cancel_pressed" event, whose payload carries an optional feature and
 * GeoIP country and state, written under the snake_case keys in @Json; Factory.create defaults
 * each one to null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class ConsentScreenCancelPressed(override val payload: Payload) :
    BaseEvent("consent_screen_cancel_pressed") {
    @Suppress("PROVIDED_RUNTIME_TOO_LOW")
    data class Payload(
        @Json(name = "feature")
        val feature: String?,
        @Json(name = "geoip_country")
        val geoipCountry: String?,
        @Json(name = "geoip_state")
        val geoipState: String?
    ) : EventPayload

    companion object Factory {
        fun create(
            feature: String? = null,
            geoipCountry: String? = null,
            geoipState: String? = null,
        ) = ConsentScreenCancelPressed(Payload(feature, geoipCountry, geoipState))
    }
}
