package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Loads the countries the server supports (GET /api/v2/supported-countries?lang=) in the
 * session's language.
 */
internal class CountrySelectModel @Inject constructor(
    private val api: VerificationApi,
) {
    suspend fun loadCountries(language: String): ApiResult<List<CountryData>> = api.getSupportedCountries(language)
}
