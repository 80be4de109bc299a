package com.garsavex.sdk.internal

/**
 * What CountrySelectPresenterImpl asks of the country selection screen.
 */
internal interface CountrySelectContract {
    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun hideContent()
    fun showFailure()
    fun hideError()
    fun showCountries(countries: List<Country>)
    fun bindCountryView()
    fun setSelectedCountry(country: Country)
    fun showError(@ErrorType type: Int)
    /** Leaves a country screen that stands as a step of its own: it becomes the document selection. */
    fun onRootBack()
    /** Returns to the document selection the country screen was opened from. */
    fun onBack()
    fun close()
}
