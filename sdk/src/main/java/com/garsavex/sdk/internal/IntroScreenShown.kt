/*
 * Analytics event for the intro screen being shown, with the geo-IP country, preselected country
 * and preselected document type, any of which may be null.
 */
package com.garsavex.sdk.internal

internal data class IntroScreenShown(override val payload: Payload) : BaseEvent("intro_screen_shown") {
    data class Payload(val geoipCountry: String?, val preselectedCountry: String?, val preselectedDocument: DocumentType?) : EventPayload

    companion object {
        fun create(geoipCountry: String?, preselectedCountry: String?, preselectedDocument: DocumentType?) =
            IntroScreenShown(Payload(geoipCountry, preselectedCountry, preselectedDocument))
    }
}
