/*
 * Immutable flow settings created through Builder, whose setters return the builder for chaining.
 * Without any calls, build() gives a Branding with every value left to the SDK default, no locale,
 * no custom intro screen and no vendor data.
 */
package com.garsavex

import java.util.Locale

/**
 * What a flow needs beyond the session URL.
 */
class Configuration private constructor(
    val branding: Branding,
    val locale: Locale?,
    val customIntroScreen: Boolean,
    val vendorData: String?,
) {
    class Builder {
        private var branding = Branding.Builder().build()
        private var locale: Locale? = null
        private var customIntroScreen = false
        private var vendorData: String? = null

        fun branding(branding: Branding) = apply { this.branding = branding }
        fun locale(locale: Locale?) = apply { this.locale = locale }
        fun customIntroScreen(customIntroScreen: Boolean) = apply { this.customIntroScreen = customIntroScreen }
        fun vendorData(vendorData: String?) = apply { this.vendorData = vendorData }
        fun build() = Configuration(branding, locale, customIntroScreen, vendorData)
    }
}
