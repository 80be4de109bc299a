/*
 * Singleton analytics event named "country_select_dropdown", defined by name alone.
 */
package com.garsavex.sdk.internal

internal object CountrySelectDropdownEvent : BarcodeAnalyticsEvent(
    name = "country_select_dropdown"
)
