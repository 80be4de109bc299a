/*
 * Event named consent_screen_approve_pressed carrying the feature and the geo-IP country and
 * state; create leaves both location fields null unless given.
 */
package com.garsavex.sdk.internal

internal data class ConsentScreenApprovePressed(override val payload: Payload) : BaseEvent("consent_screen_approve_pressed") {
    data class Payload(val feature: String?, val geoipCountry: String?, val geoipState: String?) : EventPayload

    companion object {
        fun create(feature: String?, geoipCountry: String? = null, geoipState: String? = null) =
            ConsentScreenApprovePressed(Payload(feature, geoipCountry, geoipState))
    }
}
