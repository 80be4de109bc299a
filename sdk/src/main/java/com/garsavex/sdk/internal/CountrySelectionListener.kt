/*
 * Receives dismissal, back, selection and change events from country selection, and extends
 * Startable.
 */
package com.garsavex.sdk.internal

internal interface CountrySelectionListener : Startable {
    fun onDismissed()
    fun onCountrySelected(country: Country)
    fun onBackPressed()
    fun onCountryChanged(country: Country)
}
